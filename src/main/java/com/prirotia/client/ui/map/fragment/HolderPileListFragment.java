/*
 * Hosts three sort orders of the pile list as child fragments in one frame and switches between
 * them by hiding all of them and showing the chosen one. onCreateView first takes back any tabs
 * the child manager restored by tag, then shows the first tab and checks its radio button. onClick
 * maps each radio button to an index for setFragment. Each tab is built lazily on its first
 * selection, with its sort key ("distance", "price" or "score") used as both its argument and its
 * tag, so later selections only show it again.
 */
package com.prirotia.client.ui.map.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentHolderPileListBinding;
import com.prirotia.client.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HolderPileListFragment extends BaseFragment implements View.OnClickListener {
    private FragmentManager mManager;

    private PileListFragment distanceFragment;
    private PileListFragment priceFragment;
    private PileListFragment commentFragment;


    /**
     * The arguments bundle is empty; the fragment needs no input.
     */
    public static HolderPileListFragment newInstance() {
        HolderPileListFragment fragment = new HolderPileListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHolderPileListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_holder_pile_list, container, false);
        mManager = getChildFragmentManager();
        // After a recreation the manager has restored the tabs: they are taken back, not added
        // again.
        distanceFragment = (PileListFragment) mManager.findFragmentByTag("distance");
        priceFragment = (PileListFragment) mManager.findFragmentByTag("price");
        commentFragment = (PileListFragment) mManager.findFragmentByTag("score");
        binding.setEvent(this);
        setFragment(0);
        binding.rbDistance.setChecked(true);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides every tab that exists, then shows the chosen one or adds it on first use. The tag
     * given to add must match the one looked up in onCreateView, or a recreated tab would be added
     * a second time. An index other than 0, 1 or 2 leaves all tabs hidden. commitAllowingStateLoss
     * lets a switch run after state was saved, but such a switch is not kept if that state is
     * restored.
     */
    private void setFragment(int i) {
        FragmentTransaction ft = mManager.beginTransaction();
        hideFragments(ft);
        if (i == 0) {
            if (distanceFragment == null) {
                distanceFragment = PileListFragment.newInstance("distance");
                ft.add(R.id.frame_layout, distanceFragment, "distance");
            } else {
                ft.show(distanceFragment);
            }
        } else if (i == 1) {
            if (priceFragment == null) {
                priceFragment = PileListFragment.newInstance("price");
                ft.add(R.id.frame_layout, priceFragment, "price");
            } else {
                ft.show(priceFragment);
            }
        } else if (i == 2) {
            if (commentFragment == null) {
                commentFragment = new PileListFragment();
                commentFragment = PileListFragment.newInstance("score");
                ft.add(R.id.frame_layout, commentFragment, "score");
            } else {
                ft.show(commentFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的Fragment
     */
    public void hideFragments(FragmentTransaction ft) {
        if (distanceFragment != null) ft.hide(distanceFragment);
        if (priceFragment != null) ft.hide(priceFragment);
        if (commentFragment != null) ft.hide(commentFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_distance:
                setFragment(0);
                break;
            case R.id.rb_price:
                setFragment(1);
                break;
            case R.id.rb_comment:
                setFragment(2);
                break;
            default:
                break;
        }
    }
}
