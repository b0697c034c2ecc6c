/*
 * Constructing this object registers it as the callbacks for loader id 0 on the activity's support
 * LoaderManager, with no arguments Bundle; the three callback methods then receive that loader's
 * lifecycle events.
 */
package com.um.qianqian.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public class PhotoLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public FragmentActivity activity;


    //限定查询的数据
    private final String[] PARAMS_IMAGE = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID
    };

    public PhotoLoader(FragmentActivity activity) {
        this.activity = activity;
        // initLoader reuses an existing loader with id 0 for this activity and calls
        // onCreateLoader only when none exists.
        this.activity.getSupportLoaderManager().initLoader(0, null, this);

    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {


    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
