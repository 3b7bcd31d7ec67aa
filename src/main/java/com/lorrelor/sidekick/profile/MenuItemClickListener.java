/*
 * Forwards a clicked list position unchanged to the menu fragment's listener as the menu id, so
 * position 3 selects id 3.
 */
package com.lorrelor.sidekick.profile;

import com.lorrelor.sidekick.adapter.PositionClickListener;

class MenuItemClickListener
    implements PositionClickListener
{

    MenuItemClickListener(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    @Override
    public void onPositionClick(int i)
    {
        fragment.listener.setMenuResId(i);
    }

    final MenuFragment fragment;
}
