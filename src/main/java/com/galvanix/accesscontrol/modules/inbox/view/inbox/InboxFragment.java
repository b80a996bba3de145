/*
 * Shows the inbox as a message list with a horizontal filter strip, a debounced search box, swipe
 * gestures, multi-select and a menu for mark-all-read, export and delete-all. onCreate gets
 * InboxViewModel, binds it to the activity-scoped AppModuleViewModel, observes its search, export
 * and delete streams, and builds both adapters. onViewCreated then attaches views to those objects
 * through bind(). User actions go into the ViewModel (search, refresh, delete, export,
 * markAsRead), and results return as Event wrappers whose observers toggle the content, empty,
 * exception, banner and progress views. A local broadcast receiver, registered from onResume to
 * onPause, refreshes the inbox when the notification action arrives.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox;

import static com.galvanix.accesscontrol.modules.inbox.InboxModule.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.selection.MutableSelection;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.galvanix.accesscontrol.AppModuleViewModel;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.InboxViewModel;
import com.galvanix.accesscontrol.modules.inbox.api.delete_messages.DeleteMessagesResult;
import com.galvanix.accesscontrol.modules.inbox.lib.Event;
import com.galvanix.accesscontrol.modules.inbox.model.ExportResult;
import com.galvanix.accesscontrol.modules.inbox.model.LoadResult;
import com.galvanix.accesscontrol.modules.inbox.model.SearchResult;
import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.accesscontrol.modules.inbox.view.event.ExportSheetFragment;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.InboxFilterAdapter;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.InboxMessageAdapter;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.InboxMessageItemLookup;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.InboxMessageKeyProvider;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.lib.HorizontalSpaceItemDecorator;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.lib.InboxMessageSwipeController;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.inboxmodule.databinding.FragmentInboxBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Displays Inbox Messages, Search and Filter in a RecyclerView.
 */
public class InboxFragment extends Fragment {

    /**
     * Passed as the log tag to the debug calls in this fragment.
     */
    private static final String TAG = "InboxFragment";
    private InboxViewModel viewModel;
    /**
     * Set in onCreateView; the observers from onCreate and the click handlers reach views through
     * it, and several of them check it for null first.
     */
    private FragmentInboxBinding binding;
    /**
     * Holds the search-text subscription made in bind(). It is cleared per view and disposed with
     * the fragment.
     */
    private CompositeDisposable disposable;
    /**
     * Created in onCreate and attached in bind(), so the same adapter instance is reattached each
     * time the view is recreated.
     */
    private InboxFilterAdapter filters;
    /**
     * Created in onCreate like the filter adapter, so its data outlives a destroyed view; bind()
     * attaches it to each new RecyclerView.
     */
    private InboxMessageAdapter inbox;
    /**
     * Rebuilt on every bind() with String keys from InboxMessageKeyProvider; it stays null until
     * the first view exists, so users check it for null.
     */
    private SelectionTracker<String> tracker;
    /**
     * Kept so onDestroyView can unregister it; the adapter outlives the view, and an observer left
     * registered would keep the old layout manager alive and scroll a dead list.
     */
    private RecyclerView.AdapterDataObserver observer;
    /**
     * One sheet instance is reused for every export: it is shown before the ViewModel starts
     * exporting and dismissed by the export observer.
     */
    private final ExportSheetFragment export = new ExportSheetFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new CompositeDisposable();

        // ViewModel
        viewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        viewModel.bind(new ViewModelProvider(requireActivity()).get(AppModuleViewModel.class));
        if (viewModel != null) {
            LiveData<Event<SearchResult>> data = viewModel.search();
            if (data != null) {
                // Observed with the fragment itself as lifecycle owner, so this registration is
                // made once in onCreate and lasts across view recreation.
                data.observe(this, event -> {
                    // Events already marked handled are skipped, so a stored result is not applied
                    // again when the observer becomes active.
                    if (event != null && !event.isHandled()) {
                        SearchResult result = event.getEvent();
                        if (result != null) {
                            final String term = result.getTerm();

                            // Every status view is reset first; the branches below switch on only
                            // the views that apply to this result.
                            binding.exception.setVisibility(View.GONE);
                            binding.banner.setVisibility(View.GONE);
                            binding.refresh.setRefreshing(false);
                            binding.search.container.setVisibility(View.GONE);

                            // A pending result leaves the progress indicator showing; only a
                            // result that is no longer pending hides it.
                            if (!result.getPending())
                                binding.refreshing.setVisibility(View.GONE);
                            if (result.getResults() != null && !result.getResults().isEmpty()) {
                                binding.content.setVisibility(View.VISIBLE);
                                binding.inboxEmpty.content.setVisibility(View.GONE);
                            }

                            // A LoadResult only chooses between the exception screen and the
                            // banner; it pushes no messages into the adapters.
                            if (result instanceof LoadResult) {
                                debug(TAG, "onLoadMessages", "Exception: " + result.getException());
                                if (result.getException() != null) {
                                    debug(TAG, "(getMessages) Exception: " + result.getException().toString() + " Messages: " + inbox.getItemCount());
                                    binding.banner.setVisibility(View.GONE);
                                    binding.exception.setVisibility(View.GONE);
                                    binding.inboxEmpty.content.setVisibility(View.GONE);
                                    // Example: the load fails, the adapter holds 0 items and the
                                    // term is "  " (blank after trim), so the list hides and the
                                    // full exception screen shows. With 5 messages already listed,
                                    // or the term "gate", the list stays visible with the banner
                                    // over it.
                                    if ((inbox == null || inbox.getItemCount() == 0) && (term == null || term.trim().equalsIgnoreCase(""))) {
                                        binding.inbox.setVisibility(View.GONE);
                                        binding.exception.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.inbox.setVisibility(View.VISIBLE);
                                        binding.banner.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.banner.setVisibility(View.GONE);
                                    binding.exception.setVisibility(View.GONE);
                                    binding.inbox.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Non-load results carry the message list to show; the filter
                                // strip and the message list both get it.
                                final List<InboxMessage> collection = result.getResults();
                                if (result.getException() == null) {
                                    binding.filters.post(() -> filters.updateData(collection));
                                    // The update is posted to the view's queue, and the empty
                                    // check runs in the same task right after updateData, so it
                                    // reads the adapter's new item count.
                                    binding.inbox.post(() -> {
                                        inbox.updateData(collection, result.getFilter());
                                        // Example: 0 items while still pending shows the search
                                        // placeholder; 0 items and not pending swaps the content
                                        // for the empty-inbox screen; 1 or more shows the content.
                                        if (inbox.getItemCount() == 0) {
                                            if (result.getPending())
                                                binding.search.container.setVisibility(View.VISIBLE);
                                            else {
                                                binding.content.setVisibility(View.GONE);
                                                binding.inboxEmpty.content.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            binding.content.setVisibility(View.VISIBLE);
                                            binding.inboxEmpty.content.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    debug(TAG, "[Search] Exception: " + result.getException().toString() + " Search: " + result);
                                    // A failed search with no results and a blank term replaces
                                    // the list with the exception view. Otherwise the list stays
                                    // and the exception view is shown alongside it.
                                    if ((collection == null || collection.isEmpty()) && (term == null || term.trim().equalsIgnoreCase(""))) {
                                        binding.inbox.setVisibility(View.GONE);
                                        binding.banner.setVisibility(View.GONE);
                                        binding.exception.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.inbox.setVisibility(View.VISIBLE);
                                        binding.exception.setVisibility(View.VISIBLE);
                                        binding.banner.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        if (viewModel != null) {
            // On each unhandled export result: clear any selection, dismiss the progress sheet,
            // then offer the exported file to other apps through a share chooser.
            viewModel.export().observe(this, event -> {
                if (event != null && !event.isHandled()) {
                    ExportResult result = event.getEvent();
                    if (binding != null) {
                        try {
                            debug(TAG, "(onExport) Dismiss Progress Banner");
                            if (tracker != null) tracker.clearSelection();
                            export.dismiss();
                            if (getContext() != null) {

                                // The file is looked up by the result's filename in the app's
                                // internal files directory. The authority is the package name plus
                                // ".fileprovider", which must match a FileProvider declared with
                                // that authority.
                                File file = new File(getContext().getApplicationContext().getFilesDir(), result.getFilename());
                                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", file);

                                if (uri != null && getActivity() != null && getActivity().getContentResolver() != null) {
                                    Intent intent = new Intent();

                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    // The read grant lets the receiving app open the content URI
                                    // without any storage permission of its own.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Inbox Export");
                                    startActivity(Intent.createChooser(intent, "Share Inbox Export"));
                                }
                            }
                        } catch (Exception exception) {
                            // Failures here, such as getUriForFile rejecting a file outside the
                            // provider's configured paths, are only logged; the sheet has already
                            // been dismissed.
                            debug(TAG, "(onExport) Exception: " + exception);
                        }
                    }
                }
            });
        }

        if (viewModel != null) {
            // The delete outcome is only logged; this observer changes no views.
            viewModel.delete().observe(this, event -> {
                if (event != null && !event.isHandled()) {
                    DeleteMessagesResult result = event.getEvent();
                    if (binding != null) {
                        if (result.getException() == null) {
                            debug(TAG, "onDeleteMessages", "Messages Deleted Successfully. ");
                        } else {
                            debug(TAG, "onDeleteMessages", "Failed to Delete Messages - Exception: " + result.getException());
                        }
                    }
                }
            });
        }

        if (viewModel != null) {
            // The filter adapter starts from the ViewModel's current filter and its list of
            // available filters.
            IInboxFilter current = viewModel.getFilter();
            filters = new InboxFilterAdapter(current, viewModel.getFilters());
        }
        // Picking a filter shows the progress indicator and runs a new search with that filter;
        // the result arrives through the search observer above.
        filters.setOnFilterListener((pos, item) -> {
            if (binding != null && viewModel != null) {
                debug(TAG, "Filter Selected: " + item);
                binding.refreshing.setVisibility(View.VISIBLE);
                viewModel.search(item);
            }
        });

        inbox = new InboxMessageAdapter();
        // A dismissed row reports its id, which is deleted on its own without a confirmation
        // dialog.
        inbox.setOnDismissListener(id -> {
            if (viewModel != null) viewModel.delete(id);
        });
    }

    /**
     * Reacts only to the notification action, by asking the ViewModel to refresh; other actions
     * are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                debug(TAG, "onBroadcast", "Received Broadcast");
                // The action is compared case-insensitively against the same string added to the
                // IntentFilter in onResume.
                if ("com.garbezo.broadcast.NOTIFICATION".equalsIgnoreCase(intent.getAction())) {
                    debug(TAG, "onNotification", "Refresh Inbox Messages");
                    if (viewModel != null) viewModel.refresh();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregistration in onPause, so notification refreshes happen
        // only while the fragment is resumed.
        if (!UIHelper.isFinishingOrNull(getActivity())) {
            debug(TAG, "registerBroadcastReceiver", "Register Broadcast Receiver");
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garbezo.broadcast.NOTIFICATION");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The search-text subscription added in bind() is cleared when the view is destroyed.
        // This disposes the container itself at fragment destruction.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() drops the subscriptions but keeps the container usable, unlike dispose(), so the
        // next bind() can add a new search subscription.
        if (disposable != null) disposable.clear();
        // Unregistering and nulling the observer keeps a reattached adapter from carrying
        // observers that point at a destroyed view's layout manager.
        if (inbox != null && observer != null) {
            inbox.unregisterAdapterDataObserver(observer);
            observer = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; the fragment manager attaches the returned root view.
        binding = FragmentInboxBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind() runs only after the view exists, because it reaches into the binding's child
        // views.
        bind();
    }

    /**
     * Opens the search bar's overflow menu. Items are told apart by comparing their titles,
     * case-insensitively, against string resources, so a new menu entry needs a matching string
     * check here.
     */
    private void showContextMenu(View view) {
        debug(TAG, "Show Searchbar Context Menu");
        try {
            if (getContext() != null) {
                PopupMenu menu = new PopupMenu(getContext(), view, Gravity.END);
                Menu items = menu.getMenu();
                menu.getMenuInflater().inflate(R.menu.menu_inbox, items);
                menu.show();
                menu.setOnMenuItemClickListener(item -> {
                    if (item != null && item.getTitle() != null) {
                        String title = item.getTitle().toString();
                        debug(TAG, "[ContextMenu](onItemClicked): " + title);
                        if (getContext().getResources().getString(R.string.inbox_read_all).equalsIgnoreCase(title)) {
                            markAsRead();
                        } else if (getContext().getResources().getString(R.string.inbox_export).equalsIgnoreCase(title)) {
                            export();
                        } else if (getContext().getResources().getString(R.string.inbox_delete_all).equalsIgnoreCase(title)) {
                            delete();
                        }
                    }
                    // Every click is reported as consumed, including titles that match none of the
                    // checks.
                    return true;
                });
            }
        } catch (Exception exception) {
            debug(TAG, "[ShowContextMenu] Exception: " + exception);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_inbox_action_bar, menu);
    }

    /**
     * Hides the soft keyboard. When nothing has focus, a new unattached View is used so there is a
     * view to ask for a window token. Any exception, including requireActivity failing on a
     * detached fragment, is recorded instead of thrown.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = requireActivity().getCurrentFocus();
            if (view == null) view = new View(getActivity());
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(exception);
        }
    }

    private void bind() {
        if (binding != null) {

            // Filters
            binding.filters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.filters.setAdapter(filters);
            binding.filters.addItemDecoration(new HorizontalSpaceItemDecorator(8));

            // Inbox
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            binding.inbox.setLayoutManager(manager);
            binding.inbox.setAdapter(inbox);
            // Keeps new top items in sight: if items are inserted at position 0 while the first
            // item was fully visible, the list scrolls back to 0. Example: a new message arrives
            // while the user is at the top and it is shown; if the user has scrolled down to row
            // 12, the position is left alone.
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    if (positionStart == 0 && positionStart == manager.findFirstCompletelyVisibleItemPosition()) {
                        manager.scrollToPosition(0);
                    }
                }
            };
            inbox.registerAdapterDataObserver(observer);
            if (getContext() != null) {
                // Swipe handling needs a Context, so it is attached only while the fragment has
                // one.
                InboxMessageSwipeController controller = new InboxMessageSwipeController(getContext(), inbox);
                ItemTouchHelper touchHelper = new ItemTouchHelper(controller);
                touchHelper.attachToRecyclerView(binding.inbox);
            }

            // String storage lets the tracker save and restore selected keys across state saving;
            // the id names this tracker's saved state.
            tracker = new SelectionTracker.Builder<>(
                    "message-selection",
                    binding.inbox,
                    new InboxMessageKeyProvider(inbox),
                    new InboxMessageItemLookup(binding.inbox),
                    StorageStrategy.createStringStorage())
                    .build();
            tracker.addObserver(new SelectionTracker.SelectionObserver<String>() {
                @Override
                public void onSelectionChanged() {
                    super.onSelectionChanged();
                    if (getContext() != null) {

                        // A selection change closes the keyboard, because the search bar is about
                        // to be hidden or restored.
                        closeKeyboard();

                        // Example: with 3 rows selected, the search bar becomes INVISIBLE, which
                        // keeps its space, and the action bar shows inbox_selected formatted with
                        // 3. Going back to 0 restores the search bar and clears the tint.
                        int size = tracker.getSelection().size();
                        if (size > 0) {
                            binding.searchBar.setVisibility(View.INVISIBLE);
                            binding.actionBar.setVisibility(View.VISIBLE);
                            binding.filterContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mtrl_action_banner));
                            binding.selected.setText(getString(R.string.inbox_selected, size));
                        } else {
                            binding.selected.setText("");
                            binding.searchBar.setVisibility(View.VISIBLE);
                            binding.actionBar.setVisibility(View.GONE);
                            binding.filterContainer.setBackground(null);
                        }
                    }
                }
            });
            inbox.setTracker(tracker);

            // The message goes to the detail activity as an extra under "MESSAGE_EXTRA", so
            // InboxMessage must be Parcelable or Serializable for this putExtra call to compile.
            inbox.setOnClickListener((view, message) -> {
                Intent intent = new Intent(getActivity(), InboxMessageActivity.class);
                intent.putExtra("MESSAGE_EXTRA", message);
                startActivity(intent);
            });

            binding.searchBarContainer.setEndIconOnClickListener(this::showContextMenu);
            // Enter on key-down only hides the keyboard and consumes the event; searching itself
            // is driven by the text-change stream below.
            binding.searchBar.setOnKeyListener((view, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getActivity() != null) {
                        closeKeyboard();
                        return true;
                    }
                }
                return false;
            });

            // Debounced so that typing "door" quickly gives one search for "door" 300 ms after the
            // last keystroke, not four searches.
            disposable.add(RxTextView.textChanges(binding.searchBar)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(term -> {
                        if (viewModel != null && binding != null) {
                            try {
                                debug(TAG, "onUserSearch", "Search: " + term);
                                binding.refreshing.setVisibility(View.VISIBLE);
                                viewModel.search(term.toString());
                            } catch (Exception exception) {
                                debug(TAG, "(onSearch) Exception: " + exception);
                            }
                        }
                    }, throwable -> {
                    }));

            // Retry hides the content, exception and banner views, shows the search placeholder,
            // then refreshes; the search observer decides what to show next.
            binding.retry.setOnClickListener(view -> {
                if (binding != null) {
                    debug(TAG, "retry", "Refresh Messages");
                    binding.content.setVisibility(View.GONE);
                    binding.exception.setVisibility(View.GONE);
                    binding.banner.setVisibility(View.GONE);
                    binding.search.container.setVisibility(View.VISIBLE);
                    refresh();
                }
            });

            binding.actionClearSelection.setOnClickListener(view -> {
                if (tracker != null) tracker.clearSelection();
            });

            // The selection is copied into a MutableSelection, so later tracker changes do not
            // alter the set the confirmation dialog will delete.
            binding.actionDelete.setOnClickListener(view -> {
                if (tracker != null) {
                    MutableSelection<String> selection = new MutableSelection<>();
                    tracker.copySelection(selection);
                    delete(selection);
                }
            });

            // Pull-to-refresh goes through the same refresh() as the retry button.
            binding.refresh.setOnRefreshListener(this::refresh);
        }
    }

    private void refresh() {
        if (binding != null && viewModel != null) {
            // The swipe spinner is stopped at once and the separate refreshing indicator shows
            // progress instead; the search observer hides it once results are no longer pending.
            binding.refresh.setRefreshing(false);
            binding.refreshing.setVisibility(View.VISIBLE);
            viewModel.refresh();
        }
    }

    /**
     * Exports only the selected messages. The sheet gets the filename and the message count, is
     * made non-cancelable so it stays until the export observer dismisses it, and is shown before
     * the export starts.
     */
    private void export(Selection<String> selection) {
        if (selection != null && viewModel != null) {
            debug(TAG, "(onExport) Export: " + selection.size());
            String filename = viewModel.getExportFilename();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_FILENAME_EXTRA", filename);
            bundle.putInt("BUNDLE_MESSAGES_EXTRA", selection.size());

            export.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog);
            export.setArguments(bundle);
            export.setCancelable(false);
            export.show(getParentFragmentManager(), "ExportActionSheet");

            viewModel.export(filename, selection);
        }
    }

    /**
     * Exports without a selection. The count given to the sheet is the adapter's current item
     * count, which reflects what the list is showing now.
     */
    private void export() {
        if (inbox != null && viewModel != null) {
            String filename = viewModel.getExportFilename();
            debug(TAG, "(onExport) Export: " + inbox.getItemCount());

            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_FILENAME_EXTRA", filename);
            bundle.putInt("BUNDLE_MESSAGES_EXTRA", inbox.getItemCount());

            export.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog);
            export.setArguments(bundle);
            export.setCancelable(false);
            export.show(getParentFragmentManager(), "ExportActionSheet");

            viewModel.export(filename);
        }
    }

    /**
     * Asks for confirmation using the adapter's item count before calling deleteAll. Cancel only
     * dismisses the dialog; dialog errors are logged.
     */
    private void delete() {
        if (inbox != null) {
            debug(TAG, "(onDelete) Delete: " + inbox.getItemCount());
            if (getContext() != null) {
                try {
                    new MaterialAlertDialogBuilder(getContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setTitle(getString(R.string.inbox_delete_all))
                            .setMessage(getString(R.string.inbox_delete_all_confirmation, inbox.getItemCount()))
                            .setIcon(R.drawable.ic_dialog_delete_48)
                            .setPositiveButton(getResources().getString(android.R.string.ok), (dialog2, which) -> {
                                // The adapter is checked again because the dialog can outlive
                                // changes to the fragment.
                                if (inbox != null) {
                                    debug(TAG, "(onDeleteAll) Delete All: " + inbox.getItemCount());
                                    if (viewModel != null) viewModel.deleteAll();
                                }
                            })
                            .setNegativeButton(getResources().getString(android.R.string.cancel), (dialog2, which) -> {
                                dialog2.dismiss();
                            })
                            .show();
                } catch (Exception exception) {
                    debug(TAG, "(onDeleteAll) Exception: " + exception);
                }
            }
        }
    }

    /**
     * Does nothing for a null or empty selection. The dialog has only a positive button, so it is
     * closed without deleting by tapping outside it or pressing back.
     */
    private void delete(Selection<String> selection) {
        if (selection != null && !selection.isEmpty()) {
            if (getContext() != null) {
                try {
                    // The message reuses the delete-all confirmation string, filled in with the
                    // number of selected messages.
                    new MaterialAlertDialogBuilder(getContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setTitle(getString(R.string.inbox_delete))
                            .setMessage(getString(R.string.inbox_delete_all_confirmation, selection.size()))
                            .setIcon(R.drawable.ic_dialog_delete_48)
                            .setPositiveButton(getResources().getString(android.R.string.ok), (dialog2, which) -> {
                                viewModel.delete(selection);
                            })
                            .show();
                } catch (Exception exception) {
                    debug(TAG, "(onDeleteAll) Exception: " + exception);
                }
            }
        }
    }

    /**
     * Marks every message read through the ViewModel; it needs only the adapter to exist, and the
     * item count is only logged.
     */
    private void markAsRead() {
        if (inbox != null) {
            debug(TAG, "(onMarkAsRead) MarkAsRead: " + inbox.getItemCount());
            if (viewModel != null) viewModel.markAsRead();
        }
    }
}
