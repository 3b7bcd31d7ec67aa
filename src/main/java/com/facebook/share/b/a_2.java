/*
 * Dialog class for AppInviteContent built on o. The public a(Fragment, content) wraps the fragment
 * in t, creates a dialog that passes the static value b to the superclass, and calls a(content) on
 * it. b() offers two handlers in order, b_2 then c_2. h and i each test one form of support for
 * the APP_INVITES_DIALOG action through m, and d reports true if either holds.
 */
package com.facebook.share.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.internal.k;
import com.facebook.internal.l;
import com.facebook.internal.m;
import com.facebook.internal.o;
import com.facebook.internal.t;
import com.facebook.share.model.AppInviteContent;

import java.util.ArrayList;
import java.util.List;

public class a_2
  extends o<AppInviteContent, Object>
{
  private static final int b = k.AppInvite.a();
  
  public static boolean d()
  {
    return (h()) || (i());
  }
  
  static boolean h()
  {
    return m.a(j());
  }
  
  static boolean i()
  {
    return m.b(j());
  }
  
  /**
   * Copies the content's two values into a new Bundle under app_link_url and preview_image_url;
   * c_2 sends this bundle with its call.
   */
  static Bundle b(AppInviteContent content)
  {
    Bundle bundle = new Bundle();
    bundle.putString("app_link_url", content.a());
    bundle.putString("preview_image_url", content.b());
    return bundle;
  }
  
  static l j()
  {
    return com.facebook.share.a.a_2.APP_INVITES_DIALOG;
  }
  
  public static void a(Fragment fragment, AppInviteContent content)
  {
    a(new t(fragment), content);
  }
  
  private static void a(t fragmentWrapper, AppInviteContent content)
  {
    new a_2(fragmentWrapper).a(content);
  }
  
  private a_2(t fragmentWrapper)
  {
    super(fragmentWrapper, b);
  }
  
  @Override
  protected com.facebook.internal.a_2 c()
  {
    return new com.facebook.internal.a_2(a());
  }
  
  @Override
  protected List b()
  {
    ArrayList list = new ArrayList<>();
    list.add(new b_2(this));
    list.add(new c_2(this));
    return list;
  }
}
