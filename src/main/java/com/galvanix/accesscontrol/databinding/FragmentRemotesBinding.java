/*
 * Binds the fragment_remotes layout, which has a CoordinatorLayout root, to typed fields. inflate
 * creates the tree and passes it to bind. bind resolves twenty-seven children by id in a fixed
 * order and stops with a NullPointerException naming the first one that is absent. The root is
 * exposed twice, through getRoot() and the root field, and both hold the same object. Every field
 * is final and set once in the private constructor, so a binding reflects the views found at bind
 * time.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public final class FragmentRemotesBinding implements ViewBinding {
    /**
     * Same reference as root. It is returned by getRoot() to satisfy ViewBinding.
     */
    private final CoordinatorLayout rootView;

    /**
     * Field types must match the widget classes declared in the layout. findChildViewById is
     * generic, so a mismatch surfaces as a ClassCastException inside bind rather than at compile
     * time.
     */
    @NonNull public final MaterialButton accessPoints ;
    @NonNull public final ConstraintLayout autoTriggerBanner ;
    @NonNull public final LinearLayout banner ;
    @NonNull public final MaterialButton btnManual ;
    @NonNull public final FloatingActionButton btnRefresh ;
    @NonNull public final MaterialButton btnReset ;
    @NonNull public final SwitchMaterial chkHideOOR ;
    /**
     * Typed as the project's SearchBoxWidget, so the element with id et_search_remotes must be
     * that class or a subclass of it.
     */
    @NonNull public final SearchBoxWidget etSearchRemotes ;
    @NonNull public final FrameLayout frameMapContainer ;
    @NonNull public final ConstraintLayout lAutoTriggerEnableDisable ;
    @NonNull public final ConstraintLayout lHideAccessPoints ;
    @NonNull public final LinearLayout lRemotes ;
    /**
     * Filled by a required lookup in bind, so it is non-null on every binding that bind returns.
     */
    public final LinearProgressIndicator linearProgressIndicator;
    @NonNull public final TextView refresh ;
    /**
     * The imported SwipeRefreshLayout from the openitemsdk controls package, not the androidx one,
     * so the layout must declare that type.
     */
    @NonNull public final SwipeRefreshLayout remotes ;
    @NonNull public final FrameLayout rlAdminSignin ;
    @NonNull public final FrameLayout rlBarcode ;
    @NonNull public final FrameLayout rlBle ;
    @NonNull public final FrameLayout rlOnline ;
    @NonNull public final FrameLayout rlVisitorCheckin ;
    /**
     * Taken from the rootView passed to bind rather than looked up by id, so it is the same object
     * that getRoot() returns.
     */
    @NonNull public final CoordinatorLayout root;
    @NonNull public final ConstraintLayout scanning ;
    @NonNull public final SwitchMaterial swAutoTrigger ;
    @NonNull public final TextView textView8 ;
    @NonNull public final TextView tvAccuracy ;
    @NonNull public final TextView tvAutoTriggerEnableDisable ;
    @NonNull public final TextView tvCooldownTicker ;
    @NonNull public final TextView tvInformation;

    /**
     * Parameter order must match the argument list at the end of bind exactly. Adjacent parameters
     * often share a type, such as the five FrameLayouts rlAdminSignin to rlVisitorCheckin and the
     * five closing TextViews. A swapped pair would still compile and silently bind the wrong
     * widget.
     */
    private FragmentRemotesBinding (
            @NonNull CoordinatorLayout rootView
            , @NonNull MaterialButton accessPoints
            , @NonNull ConstraintLayout autoTriggerBanner
            , @NonNull LinearLayout banner
            , @NonNull MaterialButton btnManual
            , @NonNull FloatingActionButton btnRefresh
            , @NonNull MaterialButton btnReset
            , @NonNull SwitchMaterial chkHideOOR
            , @NonNull SearchBoxWidget etSearchRemotes
            , @NonNull FrameLayout frameMapContainer
            , @NonNull ConstraintLayout lAutoTriggerEnableDisable
            , @NonNull ConstraintLayout lHideAccessPoints
            , @NonNull LinearLayout lRemotes
            , @NonNull LinearProgressIndicator linearProgressIndicator
            , @NonNull TextView refresh
            , @NonNull SwipeRefreshLayout remotes
            , @NonNull FrameLayout rlAdminSignin
            , @NonNull FrameLayout rlBarcode
            , @NonNull FrameLayout rlBle
            , @NonNull FrameLayout rlOnline
            , @NonNull FrameLayout rlVisitorCheckin
            , @NonNull CoordinatorLayout root
            , @NonNull ConstraintLayout scanning
            , @NonNull SwitchMaterial swAutoTrigger
            , @NonNull TextView textView8
            , @NonNull TextView tvAccuracy
            , @NonNull TextView tvAutoTriggerEnableDisable
            , @NonNull TextView tvCooldownTicker
            , @NonNull TextView tvInformation
    ) {
        this.rootView = rootView;
        this.accessPoints = accessPoints;
        this.autoTriggerBanner = autoTriggerBanner;
        this.banner = banner;
        this.btnManual = btnManual;
        this.btnRefresh = btnRefresh;
        this.btnReset = btnReset;
        this.chkHideOOR = chkHideOOR;
        this.etSearchRemotes = etSearchRemotes;
        this.frameMapContainer = frameMapContainer;
        this.lAutoTriggerEnableDisable = lAutoTriggerEnableDisable;
        this.lHideAccessPoints = lHideAccessPoints;
        this.lRemotes = lRemotes;

        this.linearProgressIndicator = linearProgressIndicator;
        this.refresh = refresh;
        this.remotes = remotes;
        this.rlAdminSignin = rlAdminSignin;
        this.rlBarcode = rlBarcode;
        this.rlBle = rlBle;
        this.rlOnline = rlOnline;
        this.rlVisitorCheckin = rlVisitorCheckin;
        this.root = root;
        this.scanning = scanning;
        this.swAutoTrigger = swAutoTrigger;
        this.textView8 = textView8;
        this.tvAccuracy = tvAccuracy;
        this.tvAutoTriggerEnableDisable = tvAutoTriggerEnableDisable;
        this.tvCooldownTicker = tvCooldownTicker;
        this.tvInformation = tvInformation;
    }

    /**
     * The covariant return narrows ViewBinding's View to CoordinatorLayout, so callers need no
     * cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }




    @NonNull
    public static FragmentRemotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null container and attachToParent false, so no layout params come from
        // a parent and nothing is attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentRemotesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The container, when given, only lends layout params during inflation; the explicit
        // addView does the attaching. attachToParent true with a null container makes addView
        // throw NullPointerException.
        View view = inflater.inflate(R.layout.fragment_remotes, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    /**
     * Every lookup is required and runs in a fixed order. That order decides which id is reported
     * when several views are missing.
     */
    public static FragmentRemotesBinding bind(@NonNull View rootView) {

        int id;
        // If, say, rl_ble is absent, id was set to R.id.rl_ble just before the failed lookup. The
        // break then skips the remaining checks and the return, and the code after the block
        // builds the message from that id.
        missingId:
        {
            id = R.id.access_points;
            MaterialButton accessPoints      = ViewBindings.findChildViewById(rootView, id);
            if (accessPoints == null) {break missingId;}
            id = R.id.autoTriggerBanner;
            ConstraintLayout autoTriggerBanner = ViewBindings.findChildViewById(rootView, id);
            if (autoTriggerBanner == null) {break missingId;}
            id = R.id.banner;
            LinearLayout banner              = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {break missingId;}
            id = R.id.btnManual;
            MaterialButton btnManual         = ViewBindings.findChildViewById(rootView, id);
            if (btnManual == null) {break missingId;}
            id = R.id.btnRefresh;
            FloatingActionButton btnRefresh        = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {break missingId;}
            id = R.id.btnReset;
            MaterialButton btnReset          = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {break missingId;}
            id = R.id.chkHideOOR;
            SwitchMaterial chkHideOOR              = ViewBindings.findChildViewById(rootView, id);
            if (chkHideOOR == null) {break missingId;}
            id = R.id.et_search_remotes;
            SearchBoxWidget etSearchRemotes       = ViewBindings.findChildViewById(rootView, id);
            if (etSearchRemotes == null) {break missingId;}
            id = R.id.frame_map_container;
            FrameLayout frameMapContainer        = ViewBindings.findChildViewById(rootView, id);
            if (frameMapContainer == null) {break missingId;}
            id = R.id.lAutoTriggerEnableDisable;
            ConstraintLayout  lAutoTriggerEnableDisable = ViewBindings.findChildViewById(rootView, id);
            if (lAutoTriggerEnableDisable == null) {break missingId;}
            id = R.id.lHideAccessPoints;
            ConstraintLayout lHideAccessPoints      = ViewBindings.findChildViewById(rootView, id);
            if (lHideAccessPoints == null) {break missingId;}
            id = R.id.lRemotes;
            LinearLayout lRemotes                = ViewBindings.findChildViewById(rootView, id);
            if (lRemotes == null) {break missingId;}
            id = R.id.linearProgressIndicator;
            LinearProgressIndicator linearProgressIndicator        = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressIndicator == null) {break missingId;}
            id = R.id.refresh;
            TextView  refresh               = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {break missingId;}
            id = R.id.remotes;
            SwipeRefreshLayout remotes               = ViewBindings.findChildViewById(rootView, id);
            if (remotes == null) {break missingId;}
            id = R.id.rl_admin_signin;
            FrameLayout rlAdminSignin          = ViewBindings.findChildViewById(rootView, id);
            if (rlAdminSignin ==null) {break missingId;};
            id = R.id.rl_barcode;
            FrameLayout rlBarcode                = ViewBindings.findChildViewById(rootView, id);
            if (rlBarcode ==null) {break missingId;};
            id = R.id.rl_ble;
            FrameLayout rlBle                    = ViewBindings.findChildViewById(rootView, id);
            if (rlBle ==null) {break missingId;};
            id = R.id.rl_online;
            FrameLayout rlOnline                 = ViewBindings.findChildViewById(rootView, id);
            if (rlOnline ==null) {break missingId;};
            id = R.id.rl_visitor_checkin;
            FrameLayout rlVisitorCheckin         = ViewBindings.findChildViewById(rootView, id);
            if (rlVisitorCheckin  ==null) {break missingId;};

            // The root view itself is the "root" CoordinatorLayout
            CoordinatorLayout root = (CoordinatorLayout)rootView;

            // root is not looked up by id, so it can never take the missing-view path. A root of
            // another type fails instead with ClassCastException at the cast above.
            id = R.id.scanning;
            ConstraintLayout scanning;
            scanning = ViewBindings.findChildViewById(rootView, id);
            if (scanning == null) {
                break missingId;
            }
            id = R.id.swAutoTrigger;
            SwitchMaterial swAutoTrigger           = ViewBindings.findChildViewById(rootView, id);
            if (swAutoTrigger ==null) {break missingId;};
            id = R.id.textView8;
            TextView textView8               = ViewBindings.findChildViewById(rootView, id);
            if (textView8 ==null) {break missingId;};
            id = R.id.tv_accuracy;
            TextView tvAccuracy              = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy ==null) {break missingId;};
            id = R.id.tvAutoTriggerEnableDisable;
            TextView tvAutoTriggerEnableDisable = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoTriggerEnableDisable ==null) {break missingId;};
            id = R.id.tvCooldownTicker;
            TextView tvCooldownTicker        = ViewBindings.findChildViewById(rootView, id);
            if (tvCooldownTicker ==null) {break missingId;};
            id = R.id.tvInformation;
            TextView tvInformation           = ViewBindings.findChildViewById(rootView, id);
            if (tvInformation ==null) {break missingId;};

            // Passes rootView, cast again, and root, which are the same view, so getRoot() and the
            // root field always agree.
            return new FragmentRemotesBinding((CoordinatorLayout) rootView, accessPoints,
                    autoTriggerBanner, banner, btnManual, btnRefresh, btnReset, chkHideOOR,
                    etSearchRemotes, frameMapContainer, lAutoTriggerEnableDisable, lHideAccessPoints,
                    lRemotes, linearProgressIndicator, refresh, remotes, rlAdminSignin, rlBarcode, rlBle,
                    rlOnline, rlVisitorCheckin, root, scanning, swAutoTrigger, textView8, tvAccuracy,
                    tvAutoTriggerEnableDisable, tvCooldownTicker, tvInformation);
        }

        // A required view is missing
        String res = rootView.getResources().getResourceName(id);
        // For example, the message ends in id/tv_accuracy when that TextView is the first one
        // absent. getResourceName itself throws Resources.NotFoundException for an id the
        // resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }








}
