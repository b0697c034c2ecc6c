/*
 * Looks up fourteen views under a source layout and assigns them to a MyInformationFragment's
 * fields, then nulls the same fields on unbind. The constructor does every lookup at once, so the
 * layout must contain each ID when the binding is created. Unbind clears the stored target first,
 * which makes a repeat call throw instead of clearing twice.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

import me.relex.circleindicator.CircleIndicator;

public class MyInformationFragment_ViewBinding implements Unbinder {
    private MyInformationFragment target;

    @UiThread
    public MyInformationFragment_ViewBinding(MyInformationFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the ID is absent,
        // and a view of the wrong class also fails, so a layout change that drops or retypes any
        // of these views breaks construction.
        target.geRenZiLiao = Utils.findRequiredViewAsType(source, R.id.ge_ren_zi_liao, "field 'geRenZiLiao'", LinearLayout.class);
        target.personalAge = Utils.findRequiredViewAsType(source, R.id.personal_age, "field 'personalAge'", TextView.class);
        target.personalCta = Utils.findRequiredViewAsType(source, R.id.personal_cta, "field 'personalCta'", TextView.class);
        // Unlike the others, the resource ID here carries a mine_ prefix that the field name
        // lacks, so searching the layout by field name will not find it.
        target.autogral = Utils.findRequiredViewAsType(source, R.id.mine_autogral, "field 'autogral'", TextView.class);
        target.personalAddress = Utils.findRequiredViewAsType(source, R.id.personal_address, "field 'personalAddress'", TextView.class);
        target.personalId = Utils.findRequiredViewAsType(source, R.id.personal_id, "field 'personalId'", TextView.class);
        target.rongyu = Utils.findRequiredViewAsType(source, R.id.rongyu, "field 'rongyu'", LinearLayout.class);
        target.noRongyu = Utils.findRequiredViewAsType(source, R.id.no_rongyu, "field 'noRongyu'", LinearLayout.class);
        target.rongyuRecyc = Utils.findRequiredViewAsType(source, R.id.rongyu_recyc, "field 'rongyuRecyc'", RecyclerView.class);
        target.jutiRongyu = Utils.findRequiredViewAsType(source, R.id.juti_rongyu, "field 'jutiRongyu'", CardView.class);
        target.cpHelp = Utils.findRequiredViewAsType(source, R.id.cp_help, "field 'cpHelp'", ImageView.class);
        target.cp = Utils.findRequiredViewAsType(source, R.id.cp, "field 'cp'", LinearLayout.class);
        target.cpViewpager = Utils.findRequiredViewAsType(source, R.id.cp_viewpager, "field 'cpViewpager'", ViewPager.class);
        target.vpMagicindicator = Utils.findRequiredViewAsType(source, R.id.vp_magicindicator, "field 'vpMagicindicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added above needs a matching
        // line below, or the fragment keeps that view after unbind.
        target.geRenZiLiao = null;
        target.personalAge = null;
        target.personalCta = null;
        target.autogral = null;
        target.personalAddress = null;
        target.personalId = null;
        target.rongyu = null;
        target.noRongyu = null;
        target.rongyuRecyc = null;
        target.jutiRongyu = null;
        target.cpHelp = null;
        target.cp = null;
        target.cpViewpager = null;
        target.vpMagicindicator = null;
    }
}
