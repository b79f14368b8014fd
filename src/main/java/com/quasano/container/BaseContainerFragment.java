package com.quasano.container;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selritro.R;

/**
 * A fragment that shows its screens in its own child container, R.id.container, with its own back
 * stack. Transactions and pops are the ordinary asynchronous ones.
 */
public class BaseContainerFragment extends Fragment {

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Returns true when the child back stack had an entry to pop. The pop runs later, so
     * getCurrentFragment still returns the popped fragment right after this call.
     */
    public boolean popFragment() {
        boolean isPop = false;
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            isPop = true;
            fragmentManager.popBackStack();
        }
        return isPop;
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.container);
    }
}
