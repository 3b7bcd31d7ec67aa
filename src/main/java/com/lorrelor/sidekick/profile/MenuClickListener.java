/*
 * Click handler that sets the menu fragment's listener to menu id 100, whichever view was clicked.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

class MenuClickListener implements View.OnClickListener
{

    MenuClickListener(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.listener.setMenuResId(100);
    }

    final MenuFragment fragment;
}
