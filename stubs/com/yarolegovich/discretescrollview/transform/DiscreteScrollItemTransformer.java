// Stand-in for discrete-scrollview's item transformer (com.yarolegovich:discrete-scrollview is not served here).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: -1 (one item to the left) .. 0 (centre) .. 1 (one item to the right) */
    void transformItem(View item, float position);
}
