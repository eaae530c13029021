package evsavik.com.framework.base.base;

import androidx.appcompat.app.AppCompatActivity;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Root of every activity: an AppCompatActivity whose {@link #getScope()} ends Rx subscriptions
 * made with AutoDispose when the matching lifecycle event comes (onCreate ends at onDestroy).
 */
public abstract class SuperBaseActivity extends AppCompatActivity {
    private ScopeProvider scope;

    public ScopeProvider getScope() {
        if (scope == null) {
            scope = AndroidLifecycleScopeProvider.from(this);
        }
        return scope;
    }
}
