package com.um.qianqian.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.bean.OffiMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The official message list: each row shows its message, and the detail entry only with a url. */
@RunWith(RobolectricTestRunner.class)
public class OfficialMessageAdapterTest {

    @Test
    public void rowsBindTheirMessageAndShowDetailOnlyWithAUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OfficialMessageAdapter adapter = new OfficialMessageAdapter();
        int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        list.setAdapter(adapter);
        activity.setContentView(list);
        Gson gson = new Gson();
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"title\":\"t1\",\"content\":\"c1\",\"created_at\":\"d1\",\"url\":\"https://a.example\"}", OffiMessageBean.DataBean.class),
                gson.fromJson("{\"title\":\"t2\",\"content\":\"c2\",\"created_at\":\"d2\"}", OffiMessageBean.DataBean.class))));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View withUrl = list.getLayoutManager().findViewByPosition(0);
        View withoutUrl = list.getLayoutManager().findViewByPosition(1);
        assertEquals("t1", ((TextView) withUrl.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("c2", ((TextView) withoutUrl.findViewById(R.id.tv_userid)).getText().toString());
        assertEquals(View.VISIBLE, withUrl.findViewById(R.id.layout_look_detail).getVisibility());
        assertEquals(View.GONE, withoutUrl.findViewById(R.id.layout_look_detail).getVisibility());
        assertEquals(View.GONE, withoutUrl.findViewById(R.id.view_line).getVisibility());

        withoutUrl.performClick();
        assertEquals(1, clicked[0]);
    }
}
