/*
 * Single-constant enum implementing l: a() returns a fixed action string and b() returns the
 * version number given to the constant.
 */
package com.facebook.share.a;

import com.facebook.internal.l;

public enum a_2
  implements l
{
  APP_INVITES_DIALOG(20140701);
  
  private int b;
  
  private a_2(int version)
  {
    this.b = version;
  }
  
  @Override
  public String a()
  {
    return "com.facebook.platform.action.request.APPINVITES_DIALOG";
  }
  
  @Override
  public int b()
  {
    return this.b;
  }
}
