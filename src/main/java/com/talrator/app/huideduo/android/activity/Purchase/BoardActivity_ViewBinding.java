/*
 * Connects BoardActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type. unbind sets every
 * field and the stored target to null.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.RadiusCardView;

public class BoardActivity_ViewBinding implements Unbinder {
    private BoardActivity target;

    public BoardActivity_ViewBinding(BoardActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BoardActivity_ViewBinding(BoardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // message names the field that failed.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
        target.leijText = Utils.findRequiredViewAsType(source, R.id.leij_text, "field 'leijText'", TextView.class);
        target.boardContent = Utils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", LinearLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
        target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
        target.boardCardView = Utils.findRequiredViewAsType(source, R.id.board_card_view, "field 'boardCardView'", RadiusCardView.class);
        target.allUserMoney = Utils.findRequiredViewAsType(source, R.id.all_user_money, "field 'allUserMoney'", TextView.class);
        target.allUseroldMoney = Utils.findRequiredViewAsType(source, R.id.all_userold_money, "field 'allUseroldMoney'", TextView.class);
        target.allUsernoMoney = Utils.findRequiredViewAsType(source, R.id.all_userno_money, "field 'allUsernoMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        BoardActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tabLayout = null;
        target.allMoney = null;
        target.leijText = null;
        target.boardContent = null;
        target.rcy = null;
        target.Fresh = null;
        target.boardCardView = null;
        target.allUserMoney = null;
        target.allUseroldMoney = null;
        target.allUsernoMoney = null;
    }
}
