package evsavik.com.framework.base.base;

import androidx.fragment.app.Fragment;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Root of every fragment: {@link #getScope()} ends Rx subscriptions made with AutoDispose at the
 * lifecycle event matching the one they were made in.
 */
public abstract class SuperBaseFragment extends Fragment {
    private ScopeProvider scope;

    public ScopeProvider getScope() {
        if (scope == null) {
            scope = AndroidLifecycleScopeProvider.from(this);
        }
        return scope;
    }
}
