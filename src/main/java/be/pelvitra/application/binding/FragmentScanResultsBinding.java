/*
 * Binds the scan-results screen to a ScanResultViewModel. Each LiveData the view model exposes is
 * observed as its own local field, and a change sets the dirty bit whose position equals that
 * field id. setItem sets bit 5, which is part of every read mask, so a new view model causes all
 * LiveData to be re-read and re-registered. invalidateAll sets bit 23 to rebind this layout fully
 * and also invalidates the included toolbar. executeBindings takes a snapshot of the bits, reads
 * only the values whose masks match, and pushes text, visibility and the ticket model to the
 * views. It then lets the included layout run its own bindings.
 */
package be.pelvitra.application.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import be.pelvitra.application.app.customviews.ticket.TicketViewModel;
import be.pelvitra.application.opening.ImageViewExtensionsKt;
import be.pelvitra.application.opening.TextViewExtensionsKt;
import be.pelvitra.application.opening.ViewExtensionsKt2;
import be.pelvitra.application.scanresult.ScanResultViewModel;

public class FragmentScanResultsBinding extends GameSpotlightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 25 bound slots in total. The FrameLayout at slot 1 contains the included
        // loading layout, which mapBindings stores at index 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[]{"list_loading_layout_fading"},new int[]{20},
                new int[]{be.appsolution.pelvitra.R.layout.list_loading_layout_fading});
        // These four views are located by id and placed at indices 21 to 24. executeBindings
        // pushes no value to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.scan_results_main, 21);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_scan_results_campaign, 22);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_scan_results_tooltip, 23);
        sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_scan_results_participated_draws_rv, 24);
    }

    // views
    private final FrameLayout frameLayout0;
    private final TextView textView1;
    private final TextView textView2;

    public FragmentScanResultsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects all 25 slots: the tagged views, the include at index 20 and the id-located
        // views at indices 21 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentScanResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 23 local fields, one for each id from 0 to 22 handled in onFieldChange.
        super(bindingComponent, root, 23
                , (be.pelvitra.application.app.customviews.GameInSpotlightView) bindings[22]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.LinearLayout) bindings[14]
                , (be.pelvitra.application.app.customviews.ticket.TicketView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (LoadingLayoutBinding) bindings[20]
                , (android.widget.Button) bindings[19]
                , (android.widget.Button) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
        );
        // Tags are cleared only on views that mapBindings found through binding tags. The
        // id-located views at indices 21 to 24 are not touched.
        this.headerLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.ticketView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.frameLayout0 = (android.widget.FrameLayout) bindings[1];
        this.frameLayout0.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[15];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[8];
        this.textView2.setTag(null);
        // Links the included loading layout to this binding as its container.
        setContainedBinding(this.includedToolbar);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.detailsGroup.setTag(null);
        this.iconView.setTag(null);
        this.notificationSwitch.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with bit 23 alone. The first pass still reads every
        // value because every read mask includes bit 23.
        invalidateAll();
    }

    public void setItem(ScanResultViewModel viewModel) {
        // The view model itself is local field 5. A whole-object change to it (field id 0) also
        // sets bit 5, through onChangeItem.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 102 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting for bindings to
        // settle also waits for the loading layout.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The included layout keeps its own flags, so it has to be invalidated separately. The
            // executeBindingsOn call at the end of executeBindings then applies those flags.
            mDirtyFlags = 0x800000L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered for that slot in executeBindings: LiveData for
        // most ids, the view model for 5 and the unwrapped TicketViewModel for 18. Local field n
        // always sets bit n. Example: a change on local field 12 sets 0x1000, which matches only
        // the ticket masks 0x841020.
        switch (localFieldId) {
            case 0 :
                return onChangeTooltipText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCampaignVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeader((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeSelectedDraw((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeItem((ScanResultViewModel) object, fieldId);
            case 6 :
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((LoadingLayoutBinding) object, fieldId);
            case 8 :
                return onChangeTicketNumber((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeDrawDate((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeCampaignTitle((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeTicket((LiveData<TicketViewModel>) object, fieldId);
            case 13 :
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 14 :
                return onChangeButtonLabel((LiveData<String>) object, fieldId);
            case 15 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeMessage((LiveData<CharSequence>) object, fieldId);
            case 17 :
                return onChangeTooltipVisible((LiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeTicketItem((TicketViewModel) object, fieldId);
            case 19 :
                return onChangeResultText((LiveData<String>) object, fieldId);
            case 20 :
                return onChangeDescription((LiveData<CharSequence>) object, fieldId);
            case 21 :
                return onChangeSummary((LiveData<String>) object, fieldId);
            case 22 :
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 7 sets bit 7. No push mask in executeBindings contains 0x80, so this bit reaches
     * no setter.
     */
    private boolean onChangeViewModel(LoadingLayoutBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) is acted on. Every value this layout shows
     * comes through its own LiveData field instead.
     */
    private boolean onChangeItem(ScanResultViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in every LiveData handler here, only field id 0 (the held value changed) is handled. This
     * one sets bit 10, the bit for local field 10, which is read from getSummary.
     */
    private boolean onChangeCampaignTitle(LiveData<String> CampaignTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 0 is registered for item.getGameName(), so bit 0 reloads the logo image.
     */
    private boolean onChangeTooltipText(LiveData<String> TooltipText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is registered for item.getLoading(), so bit 1 toggles detailsGroup.
     */
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is registered for item.getNotificationsPrompt(), so bit 2 toggles headerLayout.
     */
    private boolean onChangeCampaignVisible(LiveData<Boolean> CampaignVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 belongs to local field 22 (getTicketVisible) and reruns only the ticket visibility
     * push.
     */
    private boolean onChangeFlag(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 belongs to getLoadingVisible, whose value is passed on to the included layout's
     * setLoading.
     */
    private boolean onChangeTooltipVisible(LiveData<Boolean> TooltipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawDate(LiveData<String> DrawDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 belongs to getLegalWarning, which drives both the text and the visibility of
     * timeText.
     */
    private boolean onChangeResultText(LiveData<String> ResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(LiveData<String> Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(LiveData<CharSequence> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(LiveData<CharSequence> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketNumber(LiveData<String> TicketNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLabel(LiveData<String> ButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(LiveData<String> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 follows the ticket LiveData. A change re-reads the value and registers the new
     * TicketViewModel as local field 18.
     */
    private boolean onChangeTicket(LiveData<TicketViewModel> Ticket, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 18 is the TicketViewModel held inside the LiveData. A whole-object change to it
     * sets bit 18, which re-reads the LiveData value and pushes it to ticketView again.
     */
    private boolean onChangeTicketItem(TicketViewModel TicketItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedDraw(LiveData<String> SelectedDraw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout is observed with the same
        // owner as this layout.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable exists; any other id returns false.
        if (102 == variableId) {
            setItem((ScanResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets bits
            // for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanResultViewModel item = this.mViewModel;
        String logoUrl = null;
        boolean detailsVisible = false;
        boolean headerVisible = false;
        String secondaryButtonLabel = null;
        String subtitle = null;
        boolean switchVisible = false;
        String infoText = null;
        String noteText = null;
        String labelValue = null;
        String valueValue = null;
        TicketViewModel ticket = null;
        String dateValue = null;
        String primaryButtonLabel = null;
        boolean contentVisible = false;
        CharSequence statusValue = null;
        Boolean loading = null;
        String timeValue = null;
        boolean timeVisible = false;
        CharSequence footerValue = null;
        String title = null;
        boolean ticketVisible = false;

        // bit 7 (the included loading layout) alone needs no value read
        if ((dirtyFlags & 0xffff7fL) != 0) {
            // Each guard combines bit 23, bit 5 and the field's own bit. Example: 0x800021 is bits
            // 0, 5 and 23, so the getGameName LiveData is re-read on a full rebind, on a new view
            // model or when its own value changes, and skipped when only bit 9 is set.
            if ((dirtyFlags & 0x800021L) != 0) {
                // read item.getGameName()
                LiveData<String> itemLogoUrl = item != null ? item.getGameName() : null;
                // Registration runs even when the LiveData is null, which drops the observer left
                // from a previous view model. With a null item every getter yields null, so text
                // stays null and every flag stays false.
                updateLiveDataRegistration(0, itemLogoUrl);
                if (itemLogoUrl != null) {
                    logoUrl = itemLogoUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x800022L) != 0) {
                // read item.getLoading()
                LiveData<Boolean> itemDetailsVisible = item != null ? item.getLoading() : null;
                updateLiveDataRegistration(1, itemDetailsVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so showHide
                // receives false until the LiveData holds true.
                detailsVisible = ViewDataBinding.safeUnbox(itemDetailsVisible != null ? itemDetailsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x800024L) != 0) {
                // read item.getNotificationsPrompt()
                LiveData<Boolean> itemHeaderVisible = item != null ? item.getNotificationsPrompt() : null;
                updateLiveDataRegistration(2, itemHeaderVisible);
                headerVisible = ViewDataBinding.safeUnbox(itemHeaderVisible != null ? itemHeaderVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x800028L) != 0) {
                // read item.getActionLabel()
                LiveData<String> itemSecondaryButtonLabel = item != null ? item.getActionLabel() : null;
                updateLiveDataRegistration(3, itemSecondaryButtonLabel);
                if (itemSecondaryButtonLabel != null) {
                    secondaryButtonLabel = itemSecondaryButtonLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x800030L) != 0) {
                // read item.getNotificationsLabel()
                LiveData<String> itemSubtitleText = item != null ? item.getNotificationsLabel() : null;
                updateLiveDataRegistration(4, itemSubtitleText);
                if (itemSubtitleText != null) {
                    subtitle = itemSubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x800060L) != 0) {
                // read item.getNotificationsVisible()
                LiveData<Boolean> itemSwitchVisible = item != null ? item.getNotificationsVisible() : null;
                updateLiveDataRegistration(6, itemSwitchVisible);
                switchVisible = ViewDataBinding.safeUnbox(itemSwitchVisible != null ? itemSwitchVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x800120L) != 0) {
                // read item.getDetailsToggleLabel()
                LiveData<String> itemInfoText = item != null ? item.getDetailsToggleLabel() : null;
                updateLiveDataRegistration(8, itemInfoText);
                if (itemInfoText != null) {
                    infoText = itemInfoText.getValue();
                }
            }
            if ((dirtyFlags & 0x800220L) != 0) {
                // read item.getResultNote()
                LiveData<String> itemNoteText = item != null ? item.getResultNote() : null;
                updateLiveDataRegistration(9, itemNoteText);
                if (itemNoteText != null) {
                    noteText = itemNoteText.getValue();
                }
            }
            if ((dirtyFlags & 0x800420L) != 0) {
                // read item.getSummary()
                LiveData<String> itemLabelText = item != null ? item.getSummary() : null;
                updateLiveDataRegistration(10, itemLabelText);
                if (itemLabelText != null) {
                    labelValue = itemLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0x800820L) != 0) {
                // read item.getGreeting()
                LiveData<String> itemValueText = item != null ? item.getGreeting() : null;
                updateLiveDataRegistration(11, itemValueText);
                if (itemValueText != null) {
                    valueValue = itemValueText.getValue();
                }
            }
            // This mask also includes bit 18, so a change inside the current TicketViewModel
            // reruns this read and the push to ticketView.
            if ((dirtyFlags & 0x841020L) != 0) {
                // read item.getTicketViewData()
                LiveData<TicketViewModel> itemTicket = item != null ? item.getTicketViewData() : null;
                updateLiveDataRegistration(12, itemTicket);
                if (itemTicket != null) {
                    ticket = itemTicket.getValue();
                }
                // Moves observation to whichever TicketViewModel the LiveData currently holds; a
                // null value leaves field 18 unregistered.
                updateRegistration(18, ticket);
            }
            if ((dirtyFlags & 0x802020L) != 0) {
                // read item.getDrawsLabel()
                LiveData<String> itemDateText = item != null ? item.getDrawsLabel() : null;
                updateLiveDataRegistration(13, itemDateText);
                if (itemDateText != null) {
                    dateValue = itemDateText.getValue();
                }
            }
            if ((dirtyFlags & 0x804020L) != 0) {
                // read item.getScanAgainLabel()
                LiveData<String> itemPrimaryButtonLabel = item != null ? item.getScanAgainLabel() : null;
                updateLiveDataRegistration(14, itemPrimaryButtonLabel);
                if (itemPrimaryButtonLabel != null) {
                    primaryButtonLabel = itemPrimaryButtonLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x808020L) != 0) {
                // read item.getResultItemsVisible()
                LiveData<Boolean> itemContentVisible = item != null ? item.getResultItemsVisible() : null;
                updateLiveDataRegistration(15, itemContentVisible);
                contentVisible = ViewDataBinding.safeUnbox(itemContentVisible != null ? itemContentVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x810020L) != 0) {
                // read item.getMessageText()
                LiveData<CharSequence> itemStatusText = item != null ? item.getMessageText() : null;
                updateLiveDataRegistration(16, itemStatusText);
                if (itemStatusText != null) {
                    statusValue = itemStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x820020L) != 0) {
                // read item.getLoading()
                LiveData<Boolean> itemLoading = item != null ? item.getLoadingVisible() : null;
                updateLiveDataRegistration(17, itemLoading);
                if (itemLoading != null) {
                    loading = itemLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x880020L) != 0) {
                // read item.getLegalWarning()
                LiveData<String> itemTimeText = item != null ? item.getLegalWarning() : null;
                updateLiveDataRegistration(19, itemTimeText);
                if (itemTimeText != null) {
                    timeValue = itemTimeText.getValue();
                }
                // Visibility is derived from the text itself. For example, a null or "" value
                // gives timeVisible false, and any non-empty warning gives true.
                timeVisible = !TextUtils.isEmpty(timeValue);
            }
            if ((dirtyFlags & 0x900020L) != 0) {
                // read item.getHintText()
                LiveData<CharSequence> itemFooterText = item != null ? item.getHintText() : null;
                updateLiveDataRegistration(20, itemFooterText);
                if (itemFooterText != null) {
                    footerValue = itemFooterText.getValue();
                }
            }
            if ((dirtyFlags & 0xa00020L) != 0) {
                // read item.getTitleText()
                LiveData<String> itemTitleText = item != null ? item.getTitleText() : null;
                updateLiveDataRegistration(21, itemTitleText);
                if (itemTitleText != null) {
                    title = itemTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                // read item.getTicketVisible()
                LiveData<Boolean> itemTicketVisible = item != null ? item.getTicketVisible() : null;
                updateLiveDataRegistration(22, itemTicketVisible);
                ticketVisible = ViewDataBinding.safeUnbox(itemTicketVisible != null ? itemTicketVisible.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800024L) != 0) {
            // Pushes start only after all reads are done, and each push uses the same mask as the
            // read that produced its value.
            ViewExtensionsKt2.showHide(this.headerLayout, headerVisible);
        }
        if ((dirtyFlags & 0x808020L) != 0) {
            ViewExtensionsKt2.showHide(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x841020L) != 0) {
            this.ticketView.setViewModel(ticket);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            ViewExtensionsKt2.showHide(this.ticketView, ticketVisible);
        }
        if ((dirtyFlags & 0xa00020L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // Only a full rebind sets bit 23 without other bits, so the marquee is enabled on
            // invalidateAll and never on value changes alone.
            TextViewExtensionsKt.setMarqueeEnabled(this.titleText, true);
        }
        if ((dirtyFlags & 0x800030L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x800120L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, infoText);
        }
        if ((dirtyFlags & 0x800220L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, noteText);
        }
        if ((dirtyFlags & 0x820020L) != 0) {
            this.includedToolbar.setLoading(loading);
        }
        if ((dirtyFlags & 0x804020L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonLabel);
        }
        if ((dirtyFlags & 0x800028L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonLabel);
        }
        if ((dirtyFlags & 0x800022L) != 0) {
            ViewExtensionsKt2.showHide(this.detailsGroup, detailsVisible);
        }
        if ((dirtyFlags & 0x800021L) != 0) {
            // The value read from getGameName is passed to setLogo with false as the third
            // argument; with a null item it is null.
            ImageViewExtensionsKt.setLogo(this.iconView, logoUrl, false);
        }
        if ((dirtyFlags & 0x800060L) != 0) {
            ViewExtensionsKt2.showHide(this.notificationSwitch, switchVisible);
        }
        if ((dirtyFlags & 0x800420L) != 0) {
            TextViewExtensionsKt.setHtmlText(this.labelText, labelValue);
        }
        if ((dirtyFlags & 0x800820L) != 0) {
            TextViewExtensionsKt.setEmojiText(this.valueText, valueValue);
        }
        if ((dirtyFlags & 0x802020L) != 0) {
            TextViewExtensionsKt.setHtmlText(this.dateText, dateValue);
        }
        if ((dirtyFlags & 0x880020L) != 0) {
            // Text and visibility come from the same getLegalWarning value read in one pass, so
            // they cannot disagree.
            TextViewExtensionsKt.setEmojiText(this.timeText, timeValue);
            ViewExtensionsKt2.showHide(this.timeText, timeVisible);
        }
        if ((dirtyFlags & 0x810020L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0x900020L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerValue);
        }
        // Runs last, so the included layout applies the loading value passed to it just above,
        // along with anything marked by its own invalidateAll.
        executeBindingsOn(this.includedToolbar);
    }
    // one bit per observed field (bit 5: the view model itself); bit 23 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
