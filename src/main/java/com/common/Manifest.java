/*
 * Holds one permission name string constant, the C2D_MESSAGE permission.
 */
package com.common;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.ofm.callbreak.cardgame.playingcard.permission.C2D_MESSAGE";
  }
}
