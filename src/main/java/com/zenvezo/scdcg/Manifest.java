/*
 * Holds a permission name as a string constant for code to reference.
 */
package com.zenvezo.scdcg;

public final class Manifest {
  public static final class permission {
    /**
     * 这是pangolin sdk添加的权限
     */
    public static final String TT_PANGOLIN = "com.zenvezo.jzdcg.openadsdk.permission.TT_PANGOLIN";
  }
}
