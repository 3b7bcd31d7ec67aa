/*
 * Handler for a_2. a reports a_2.i, and b creates a call from the dialog, hands it to m.a with the
 * content's Bundle from a_2.b, and returns it.
 */
package com.facebook.share.b;

import com.facebook.internal.m;
import com.facebook.internal.p;
import com.facebook.share.model.AppInviteContent;

class c_2
  extends p
{
  final a_2 b;
  
  c_2(a_2 dialog)
  {
    super(dialog);
    this.b = dialog;
  }
  
  @Override
  public boolean a(AppInviteContent content)
  {
    return a_2.i();
  }
  
  @Override
  public com.facebook.internal.a_2 b(AppInviteContent content)
  {
    com.facebook.internal.a_2 appCall = this.b.c();
    m.a(appCall, a_2.b(content), a_2.j());
    return appCall;
  }
}
