/*
 * Settings screen that loads the checkpoint access list once, shows a spinner until it arrives,
 * and lets the user search it. The fetch starts in onCreate, before any view exists, so the
 * response and onCreateView can come in either order. Whichever runs second attaches the adapter;
 * lAccessPoints and mAccessPointAdapter are the shared state that shows which side is ready.
 * mLoadFinished tells onCreateView whether the spinner still needs showing, and search text goes
 * to the adapter's filter on each change and on submit.
 */
package com.galvanix.accesscontrol.modules.settings.options.checkpointAccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.openitemsdk.modules.checkpointaccess.CheckpointAccess;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class CheckpointAccessFragment extends Fragment {
    public final static String TAG = "CpAccessFrag";

    View _view;
    RecyclerView lAccessPoints;
    private CheckpointAccessAdapter mAccessPointAdapter;
    /**
     * Set on success and on error, so a view created after the response keeps the spinner hidden.
     */
    private boolean mLoadFinished;

    ProgressBar progressBar;
    SearchView searchView;

    TextView icInfo;
    TextView icToggle;
    TextView tvDialogDesc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckpointAccessHelper.getAll(new CheckpointAccessHelper.Callback<ArrayList<CheckpointAccess>>() {
            @Override
            public void onSuccess(ArrayList<CheckpointAccess> response) {
                mLoadFinished = true;
                // A new adapter is built for each response, with true passed as the supported
                // flag.
                mAccessPointAdapter = new CheckpointAccessAdapter(response, true);
                try {
                    // If the data arrives before the RecyclerView is found, the adapter is created
                    // here and attached later in onCreateView.
                    if (lAccessPoints != null) {
                        mAccessPointAdapter.notifyDataSetChanged();
                        lAccessPoints.setAdapter(mAccessPointAdapter);
                        lAccessPoints.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                // The spinner is hidden on success and on error; if the response comes before the
                // view, onCreateView does not show it.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // On error no adapter is made, so only the spinner is hidden, and the message goes
                // to the crash log.
                mLoadFinished = true;
                Crashlytics.getInstance().log(msg);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // With no container, the base Fragment view is used instead of inflating the settings
        // layout.
        if (container == null) {
            _view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            _view = inflater.inflate(R.layout.setting_checkpoint_access_fragment, container, false);
        }

        if (_view != null) {
            lAccessPoints = _view.findViewById(R.id.l_access_points);
            icInfo = _view.findViewById(R.id.ic_info);
            icToggle = _view.findViewById(R.id.ic_toggle);
            tvDialogDesc = _view.findViewById(R.id.tv_info_desc);
            progressBar = _view.findViewById(R.id.loadingProgressBar);
            searchView = _view.findViewById(R.id.search_view);
        }

        if (progressBar != null && !mLoadFinished) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The layout manager and spacing are set before any adapter is attached.
        lAccessPoints.setLayoutManager(new LinearLayoutManager(getActivity()));
        lAccessPoints.addItemDecoration(new VerticalSpacingDecorator(8));
        // Covers the case where the response arrived first: the adapter built in onSuccess is
        // attached here.
        if (mAccessPointAdapter != null) {
            lAccessPoints.setAdapter(mAccessPointAdapter);
            lAccessPoints.setVisibility(View.VISIBLE);
        }

        icInfo.setTypeface(AppData.getInstance().getFontAwesome());
        icToggle.setTypeface(AppData.getInstance().getFontAwesome());

        //Search
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // the adapter only exists once the list has loaded
                if (mAccessPointAdapter != null) {
                    mAccessPointAdapter.filter(query);
                }
                // Returning false leaves the SearchView's own handling of the event in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAccessPointAdapter != null) {
                    mAccessPointAdapter.filter(newText);
                }
                return false;
            }
        });

        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
