/*
 * Handles a tap on an artist row. It reads the artist at the stored child index again, saves it in
 * the adapter's artist field and posts its name string to the default EventBus.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class ChildClickListener implements View.OnClickListener {

    public final ChildBindRunnable bindRunnable;

    public ChildClickListener(ChildBindRunnable runnable) {
        this.bindRunnable = runnable;
    }

    @Override
    public void onClick(View v) {
        bindRunnable.adapter.artist = (Artist) ((Genre) bindRunnable.group).getItems().get(bindRunnable.childIndex);
        EventBus.getDefault().post(bindRunnable.adapter.artist.getName());
    }
}
