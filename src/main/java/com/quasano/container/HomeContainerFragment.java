package com.quasano.container;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.ContainerFragmentBinding;
import com.quasano.fragements.FragmentHome;

/**
 * The home tab's container. It shows FragmentHome first, and every tile opens its screen on top.
 */
public class HomeContainerFragment extends BaseContainerFragment {
    ContainerFragmentBinding binding;

    public static HomeContainerFragment newInstance() {
        return new HomeContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.container_fragment, container, false);
        return binding.getRoot();
    }

    /**
     * After a restore the child fragment manager brings back its own fragments, so home is added
     * only on a fresh start.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            replaceFragment(new FragmentHome(), false);
        }
    }
}
