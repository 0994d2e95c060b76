// Small working replacement for androidx.viewbinding, which no registry here serves: only what
// the project's bindings call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
