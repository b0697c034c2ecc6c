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
import com.um.qianqian.bean.message.OfficialMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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

    /** The system message list: a row with neither url nor detail checks its lines once, not on every frame after. */
    @Test
    public void aSystemMessageWithoutDetailChecksItsLinesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        com.um.qianqian.adapter.message.OfficialMessageAdapter adapter = new com.um.qianqian.adapter.message.OfficialMessageAdapter(R.layout.item_system_message, new ArrayList<>());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.getViewTreeObserver().dispatchOnPreDraw();
        int before = preDrawListeners(list);
        adapter.setNewData(new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"title\":\"t\",\"abstractText\":\"a\"}", OfficialMessageBean.DataBean.class))));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(before, preDrawListeners(list));
    }

    /** The pre-draw listeners of the view's window. */
    private static int preDrawListeners(View view) {
        Object listeners = ReflectionHelpers.getField(view.getViewTreeObserver(), "mOnPreDrawListeners");
        return listeners == null ? 0 : ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
    }
}
