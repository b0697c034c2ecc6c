/*
 * Builds a search screen with one tabbed page holding a RoomSearchFragment, and passes the text
 * typed into the search box to that fragment. ButterKnife binds the views in onCreate. initData
 * attaches a text watcher and an Enter-key listener to the box, then wires the ViewPager, its
 * adapter and the tab strip. On each edit, and on each released Enter key, the first fragment held
 * by the support fragment manager is looked up; if it is a RoomSearchFragment, its search method
 * gets the trimmed text. Clicks can clear the box, and the cancel view also closes the screen.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.room.RoomSearchAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.fragment.RoomSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomSearchActivity extends MyBaseArmActivity {

    @BindView(R.id.iv_search_low)
    ImageView ivSearchLow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_message_search_start)
    RelativeLayout rlMessageSearchStart;
    @BindView(R.id.rlv_search)
    RelativeLayout rlvSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles and their pages are kept index-aligned and handed together to the adapter; each
     * list holds one entry after initData.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    RoomSearchAdapter roomSearchAdapter ;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every edit, including the clearing done by onViewClicked, so the fragment
            // also receives an empty query when the box is emptied.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Forward the current query to the first page's search fragment
                Fragment f = getSupportFragmentManager().getFragments().get(0);
                if (f instanceof RoomSearchFragment) {
                    ((RoomSearchFragment) f).search(etSearch.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = etSearch.getText().toString();
                // Spaces are removed before the empty check, so the close icon stays hidden for
                // text made only of spaces: "  " becomes "" and hides it, while " a" shows it.
                if (TextUtils.isEmpty(editable.toString().replace(" ", ""))) {
                    ivSearchClose.setVisibility(View.GONE);
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
            }
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acting only on ACTION_UP keeps one Enter press from searching twice, once on key
                // down and again on key up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    hideKeyboard(etSearch);
                    // The check runs on the untrimmed text, so input of only spaces still passes
                    // and sends an empty query.
                    if (!TextUtils.isEmpty(etSearch.getText().toString())){
                        Fragment f = getSupportFragmentManager().getFragments().get(0);
                        if (f instanceof RoomSearchFragment) {
                            ((RoomSearchFragment) f).search(etSearch.getText().toString().trim());
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });

        titleList.add("聊天室");

        RoomSearchFragment roomSearchFragment=new RoomSearchFragment();
        mFragments.add(roomSearchFragment);
        roomSearchAdapter = new RoomSearchAdapter(getSupportFragmentManager(), mFragments,titleList);

        viewPager.setAdapter(roomSearchAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setCurrentTab(0);
        // With one page the limit is 1, so the page is kept alive when it is off screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_search_close, R.id.rl_cancel, R.id.rlv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Setting empty text fires the watcher, which hides this icon and forwards an empty
            // query.
            case R.id.iv_search_close:
                etSearch.setText("");
                break;
            case R.id.rl_cancel:
                etSearch.setText("");
                ivSearchClose.setVisibility(View.GONE);
                finish();
                break;
            // Clicks on this view are received but do nothing.
            case R.id.rlv_search:
                break;
        }
    }


}
