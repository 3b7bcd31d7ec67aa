/*
 * Handler for a_2. a reports a_2.h, and b creates a call from the dialog, hands it to m.a with a
 * b$1 holding the content, and returns it.
 */
package com.facebook.share.b;

import com.facebook.internal.m;
import com.facebook.internal.p;
import com.facebook.share.model.AppInviteContent;

class b_2
  extends p
{
  final a_2 b;
  
  b_2(a_2 dialog)
  {
    super(dialog);
    this.b = dialog;
  }
  
  @Override
  public boolean a(AppInviteContent content)
  {
    return a_2.h();
  }
  
  @Override
  public com.facebook.internal.a_2 b(AppInviteContent content)
  {
    com.facebook.internal.a_2 appCall = this.b.c();
    m.a(appCall, new b$1(this, content), a_2.j());
    return appCall;
  }
}
