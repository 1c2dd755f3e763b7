/*
 * Binds a feedback screen's views to a GiveUsFeedbackViewModel: ten LiveData strings fill texts
 * and hints, five list items drive five ExperienceView rows, and two inverse listeners copy typed
 * e-mail and message text back into the view model. Change callbacks routed through onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, reads just the values whose bits are set, re-registers their observers and pushes
 * them into the views. Every view-model-dependent mask includes bit 0x8, so setViewModel refreshes
 * them all, while bit 0x10000 alone also attaches the text watchers.
 */
package be.pelvitra.application.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import be.pelvitra.application.app.customviews.experience.ExperienceListener;
import be.pelvitra.application.app.customviews.experience.ExperienceView;
import be.pelvitra.application.app.customviews.experience.ExperienceViewModel;
import be.pelvitra.application.draw.summary.GiveUsFeedbackViewModel;

import java.util.ArrayList;

public class FragmentGiveUsFeedbackBinding extends GiveUsFeedbackBinding {
  /**
   * No included layouts are declared, so mapBindings receives null here and only looks up tagged
   * views and the ids listed below.
   */
  private static final ViewDataBinding.IncludedLayouts
      sIncludes = null;

  /**
   * Maps untagged views found by resource id to binding-array slots 16 to 20; slots 0 to 15 are
   * filled from the views' binding tags, giving the 21-slot array the constructor reads.
   */
  private static final SparseIntArray
      sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers here must match the indexes the private constructor casts from the bindings
    // array, for example slot 20 becomes the first ImageView passed to the superclass.
    sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_give_us_feedback_root, 16);
    sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_give_us_feedback_experiences, 17);
    sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_give_us_feedback_email_frame, 18);
    sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_give_us_feedback_error_image, 19);
    sViewsWithIds.put(be.appsolution.pelvitra.R.id.fragment_give_us_feedback_correct_image, 20);
  }


  /**
   * Rows two to five for experience items 1 to 4, held here because the superclass only exposes
   * experienceView for item 0; they come from binding slots 5 to 8.
   */
  private final ExperienceView experienceView1;
  private final ExperienceView experienceView2;
  private final ExperienceView experienceView3;
  private final ExperienceView experienceView4;

  // two-way binding: pushes the edited e-mail back into the view model
  private InverseBindingListener firstTextListener = new InverseBindingListener() {
    // Runs on every text change in emailInput once the watcher is attached by a full rebind; it
    // looks up mViewModel at call time, so a view model set later still receives the edits.
    @Override
    public void onChange() {
      // getTextString reads the EditText's current text as a String at the moment of the change.
      String value = TextViewBindingAdapter.getTextString(emailInput);
      GiveUsFeedbackViewModel viewModel = FragmentGiveUsFeedbackBinding.this.mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.emailText != null
      boolean viewModelEmailTextJavaLangObjectNull = false;
      // viewModel.emailText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;

      // With no view model, or a null emailText LiveData, the edit is dropped and nothing is
      // stored.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmailText = viewModel.getEmailText();

        viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
        if (viewModelEmailTextJavaLangObjectNull) {

          // Storing the value makes emailText notify, which sets bit 0x800 and rebinds emailInput;
          // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
          // the echo does not loop.
          viewModelEmailText.setValue(((String) (value)));
        }
      }
    }
  };
  // two-way binding: pushes the edited message back into the view model
  private InverseBindingListener secondTextListener = new InverseBindingListener() {
    // Same pattern as the e-mail listener, but reading passwordInput and writing messageText,
    // whose change sets bit 0x80.
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(passwordInput);
      GiveUsFeedbackViewModel viewModel = FragmentGiveUsFeedbackBinding.this.mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.messageText != null
      boolean viewModelMessageTextJavaLangObjectNull = false;
      // viewModel.messageText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageText = null;

      // A missing view model or missing messageText LiveData silently drops the typed message.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMessageText = viewModel.getMessageText();

        viewModelMessageTextJavaLangObjectNull = (viewModelMessageText) != (null);
        if (viewModelMessageTextJavaLangObjectNull) {

          viewModelMessageText.setValue(((String) (value)));
        }
      }
    }
  };
  // one bit per observed field; 0x10000 requests a full rebind
  private long mDirtyFlags = -1L;

  /**
   * Public entry point: mapBindings walks the inflated root once and returns the 21-slot view
   * array that the private constructor unpacks.
   */
  public FragmentGiveUsFeedbackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  /**
   * Receives the mapped array; each cast must agree with the view type actually inflated at that
   * slot, or a ClassCastException is thrown here.
   */
  private FragmentGiveUsFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 16 passed first is the number of local observer slots, matching the cases 0 to 15 that
    // onFieldChange dispatches.
    super(bindingComponent, root, 16
        , (android.widget.ImageView) bindings[20]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.Button) bindings[15]
        , (be.pelvitra.application.app.customviews.experience.ExperienceView) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the binding tags after mapping leaves them free for other use; slots 16 to 20 had
    // no binding tag and are not cleared.
    this.emailInput.setTag(null);
    this.errorText.setTag(null);
    this.emailLayout.setTag(null);
    this.passwordInput.setTag(null);
    this.hintText.setTag(null);
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    this.experienceView.setTag(null);
    this.passwordLayout.setTag(null);
    this.helperText.setTag(null);
    this.footerText.setTag(null);
    this.linkText.setTag(null);
    // Slots 5 to 8 are not handed to the superclass, so they are cast and stored in this class's
    // own final fields.
    this.experienceView1 = (be.pelvitra.application.app.customviews.experience.ExperienceView) bindings[5];
    this.experienceView1.setTag(null);
    this.experienceView2 = (be.pelvitra.application.app.customviews.experience.ExperienceView) bindings[6];
    this.experienceView2.setTag(null);
    this.experienceView3 = (be.pelvitra.application.app.customviews.experience.ExperienceView) bindings[7];
    this.experienceView3.setTag(null);
    this.experienceView4 = (be.pelvitra.application.app.customviews.experience.ExperienceView) bindings[8];
    this.experienceView4.setTag(null);
    // Marks the root so the binding can later be found again from the view.
    setRootTag(root);
    // Schedules the first full bind, which both fills every view and attaches the two text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any partial flags, because 0x10000 already forces
        // every block in executeBindings to run.
        mDirtyFlags = 0x10000L;
    }
    // Rebinding is requested outside the lock, so the flag update and the scheduling are separate
    // steps.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one left by a change that arrived after the last pass cleared the
      // flags, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 33 is accepted and routed to setViewModel; any other id returns false,
    // telling the caller this layout has no such variable.
    if (33 == variableId) {
      setViewModel((GiveUsFeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(GiveUsFeedbackViewModel ViewModel) {
    // Registers the view model under slot 3, so its own change notifications reach
    // onViewModelChanged and set bit 0x8 again.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of every view-model mask in executeBindings, for example 0x10808 for
      // emailInput, so a new view model refreshes every bound view but does not reattach the text
      // watchers.
      mDirtyFlags |= 0x8L;
    }
    // Announces the variable change to anyone observing this binding, using the same id 33 that
    // setVariable accepts.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps a local slot number to its dirty bit; each handler reacts only when fieldId is 0 and
    // then returns true to request a rebind, otherwise false.
    switch (localFieldId) {
      case 0 :
        return onHintTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onExperience1Changed((ExperienceViewModel) object, fieldId);
      case 2 :
        return onFieldHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onViewModelChanged((GiveUsFeedbackViewModel) object, fieldId);
      case 4 :
        return onExperience0Changed((ExperienceViewModel) object, fieldId);
      case 5 :
        return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onLinkChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 8 :
        return onButtonTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 9 :
        return onExperience2Changed((ExperienceViewModel) object, fieldId);
      case 10 :
        return onExperience3Changed((ExperienceViewModel) object, fieldId);
      case 11 :
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 12 :
        return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 13 :
        return onNoteChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 14 :
        return onLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 15 :
        return onExperience4Changed((ExperienceViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * A whole-object change of the view model is treated like a new view model: bit 0x8 triggers
   * every dependent block.
   */
  private boolean onViewModelChanged(GiveUsFeedbackViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 is the emailLabel LiveData registered in executeBindings; bit 0x40 refreshes errorText
   * only.
   */
  private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 is emailTitle; bit 0x4 refreshes the emailLayout hint.
   */
  private boolean onFieldHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11 is emailText; bit 0x800 rewrites emailInput, as in the two-way echo described above.
   */
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 is experienceHeader; bit 0x20 refreshes helperText.
   */
  private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ExperienceHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12 is headerText; bit 0x1000 refreshes linkText.
   */
  private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> InfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13 is infoText; bit 0x2000 refreshes footerText.
   */
  private boolean onNoteChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HeaderText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 is messageText; bit 0x80 rewrites passwordInput.
   */
  private boolean onLinkChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 0 is messageLabel; bit 0x1 refreshes the passwordLayout hint.
   */
  private boolean onHintTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> MessageLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14 is sendButtonText; bit 0x4000 relabels submitButton.
   */
  private boolean onLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TellUsMoreText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 is tellUsMoreText; bit 0x100 refreshes hintText.
   */
  private boolean onButtonTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SendButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 holds experience item 0; bit 0x10 rebinds experienceView and its listener.
   */
  private boolean onExperience0Changed(ExperienceViewModel value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 holds experience item 1; bit 0x200 rebinds experienceView1.
   */
  private boolean onExperience2Changed(ExperienceViewModel value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 15 holds experience item 2; bit 0x8000 rebinds experienceView2.
   */
  private boolean onExperience4Changed(ExperienceViewModel value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 holds experience item 3; bit 0x2 rebinds experienceView3.
   */
  private boolean onExperience1Changed(ExperienceViewModel value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10 holds experience item 4; bit 0x400 rebinds experienceView4.
   */
  private boolean onExperience3Changed(ExperienceViewModel value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change arriving during this pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GiveUsFeedbackViewModel viewModel = this.mViewModel;
    java.lang.String messageLabelValue = null;
    ArrayList<ExperienceViewModel> viewModelExperienceItems = null;
    ExperienceViewModel experience0 = null;
    ExperienceViewModel experience1 = null;
    ExperienceViewModel experience2 = null;
    ExperienceViewModel experience3 = null;
    ExperienceViewModel experience4 = null;
    ExperienceListener experience0ViewModelCreateSelectionListenerExperience0 = null;
    ExperienceListener experience1ViewModelCreateSelectionListenerExperience1 = null;
    ExperienceListener experience2ViewModelCreateSelectionListenerExperience2 = null;
    ExperienceListener experience3ViewModelCreateSelectionListenerExperience3 = null;
    ExperienceListener experience4ViewModelCreateSelectionListenerExperience4 = null;
    java.lang.String emailTitleValue = null;
    java.lang.String experienceHeaderValue = null;
    java.lang.String emailLabelValue = null;
    java.lang.String messageValue = null;
    java.lang.String tellUsMoreTextValue = null;
    java.lang.String emailValue = null;
    java.lang.String headerTextValue = null;
    java.lang.String infoTextValue = null;
    java.lang.String sendButtonTextValue = null;

    // 0x1ffff covers all 17 bits; the read phase below computes values first, and the apply phase
    // after it writes them into views.
    if ((dirtyFlags & 0x1ffffL) != 0) {

        // Each block re-registers its slot with the LiveData it just read, so observation follows
        // a replaced LiveData instance and is dropped when the view model or its LiveData is null.
        if ((dirtyFlags & 0x10009L) != 0) {
                LiveData<java.lang.String> viewModelMessageLabel = null;

                if (viewModel != null) {
                    // read viewModel.messageLabel
                    viewModelMessageLabel = viewModel.getMessageLabel();
                }
                updateLiveDataRegistration(0, viewModelMessageLabel);

                if (viewModelMessageLabel != null) {
                    // read viewModel.messageLabel.getValue()
                    messageLabelValue = viewModelMessageLabel.getValue();
                }
        }
        // 0x1861a is the union of the five item masks (0x1000a, 0x10018, 0x10208, 0x10408,
        // 0x18008), so the list is read once whenever any item needs rebinding.
        if ((dirtyFlags & 0x1861aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.experienceItems
                    viewModelExperienceItems = viewModel.getExperienceItems();
                }

                if ((dirtyFlags & 0x1000aL) != 0) {

                        if (viewModelExperienceItems != null) {
                            // read viewModel.experienceItems[3]
                            experience3 = getFromList(viewModelExperienceItems, 3);
                        }
                        // Observing the item itself means a change to item 3 sets bit 0x2 and
                        // rebinds only experienceView3.
                        updateRegistration(1, experience3);

                        if (viewModel != null) {
                            // read viewModel.createSelectionListener(experience3)
                            experience3ViewModelCreateSelectionListenerExperience3 = viewModel.createSelectionListener(experience3);
                        }
                }
                if ((dirtyFlags & 0x10018L) != 0) {

                        if (viewModelExperienceItems != null) {
                            // read viewModel.experienceItems[0]
                            experience0 = getFromList(viewModelExperienceItems, 0);
                        }
                        updateRegistration(4, experience0);

                        if (viewModel != null) {
                            // read viewModel.createSelectionListener(experience0)
                            experience0ViewModelCreateSelectionListenerExperience0 = viewModel.createSelectionListener(experience0);
                        }
                }
                if ((dirtyFlags & 0x10208L) != 0) {

                        if (viewModelExperienceItems != null) {
                            // read viewModel.experienceItems[1]
                            experience1 = getFromList(viewModelExperienceItems, 1);
                        }
                        updateRegistration(9, experience1);

                        if (viewModel != null) {
                            // read viewModel.createSelectionListener(experience1)
                            experience1ViewModelCreateSelectionListenerExperience1 = viewModel.createSelectionListener(experience1);
                        }
                }
                if ((dirtyFlags & 0x10408L) != 0) {

                        if (viewModelExperienceItems != null) {
                            // read viewModel.experienceItems[4]
                            experience4 = getFromList(viewModelExperienceItems, 4);
                        }
                        updateRegistration(10, experience4);

                        if (viewModel != null) {
                            // read viewModel.createSelectionListener(experience4)
                            experience4ViewModelCreateSelectionListenerExperience4 = viewModel.createSelectionListener(experience4);
                        }
                }
                if ((dirtyFlags & 0x18008L) != 0) {

                        if (viewModelExperienceItems != null) {
                            // read viewModel.experienceItems[2]
                            experience2 = getFromList(viewModelExperienceItems, 2);
                        }
                        updateRegistration(15, experience2);

                        if (viewModel != null) {
                            // read viewModel.createSelectionListener(experience2)
                            experience2ViewModelCreateSelectionListenerExperience2 = viewModel.createSelectionListener(experience2);
                        }
                }
        }
        // Same read, re-register, getValue pattern for each of the ten string LiveData fields; a
        // null view model or LiveData leaves the value null, which then blanks its view.
        if ((dirtyFlags & 0x1000cL) != 0) {
                LiveData<java.lang.String> viewModelEmailTitle = null;

                if (viewModel != null) {
                    // read viewModel.emailTitle
                    viewModelEmailTitle = viewModel.getEmailTitle();
                }
                updateLiveDataRegistration(2, viewModelEmailTitle);

                if (viewModelEmailTitle != null) {
                    // read viewModel.emailTitle.getValue()
                    emailTitleValue = viewModelEmailTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x10028L) != 0) {
                LiveData<java.lang.String> viewModelExperienceHeader = null;

                if (viewModel != null) {
                    // read viewModel.experienceHeader
                    viewModelExperienceHeader = viewModel.getExperienceHeader();
                }
                updateLiveDataRegistration(5, viewModelExperienceHeader);

                if (viewModelExperienceHeader != null) {
                    // read viewModel.experienceHeader.getValue()
                    experienceHeaderValue = viewModelExperienceHeader.getValue();
                }
        }
        if ((dirtyFlags & 0x10048L) != 0) {
                LiveData<java.lang.String> viewModelEmailLabel = null;

                if (viewModel != null) {
                    // read viewModel.emailLabel
                    viewModelEmailLabel = viewModel.getEmailLabel();
                }
                updateLiveDataRegistration(6, viewModelEmailLabel);

                if (viewModelEmailLabel != null) {
                    // read viewModel.emailLabel.getValue()
                    emailLabelValue = viewModelEmailLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x10088L) != 0) {
                LiveData<java.lang.String> viewModelMessageText = null;

                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessageText();
                }
                updateLiveDataRegistration(7, viewModelMessageText);

                if (viewModelMessageText != null) {
                    // read viewModel.messageText.getValue()
                    messageValue = viewModelMessageText.getValue();
                }
        }
        if ((dirtyFlags & 0x10108L) != 0) {
                LiveData<java.lang.String> viewModelTellUsMoreText = null;

                if (viewModel != null) {
                    // read viewModel.tellUsMoreText
                    viewModelTellUsMoreText = viewModel.getTellUsMoreText();
                }
                updateLiveDataRegistration(8, viewModelTellUsMoreText);

                if (viewModelTellUsMoreText != null) {
                    // read viewModel.tellUsMoreText.getValue()
                    tellUsMoreTextValue = viewModelTellUsMoreText.getValue();
                }
        }
        if ((dirtyFlags & 0x10808L) != 0) {
                LiveData<java.lang.String> viewModelEmailText = null;

                if (viewModel != null) {
                    // read viewModel.emailText
                    viewModelEmailText = viewModel.getEmailText();
                }
                updateLiveDataRegistration(11, viewModelEmailText);

                if (viewModelEmailText != null) {
                    // read viewModel.emailText.getValue()
                    emailValue = viewModelEmailText.getValue();
                }
        }
        if ((dirtyFlags & 0x11008L) != 0) {
                LiveData<java.lang.String> viewModelHeaderText = null;

                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                updateLiveDataRegistration(12, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.getValue()
                    headerTextValue = viewModelHeaderText.getValue();
                }
        }
        if ((dirtyFlags & 0x12008L) != 0) {
                LiveData<java.lang.String> viewModelInfoText = null;

                if (viewModel != null) {
                    // read viewModel.infoText
                    viewModelInfoText = viewModel.getInfoText();
                }
                updateLiveDataRegistration(13, viewModelInfoText);

                if (viewModelInfoText != null) {
                    // read viewModel.infoText.getValue()
                    infoTextValue = viewModelInfoText.getValue();
                }
        }
        if ((dirtyFlags & 0x14008L) != 0) {
                LiveData<java.lang.String> viewModelSendButtonText = null;

                if (viewModel != null) {
                    // read viewModel.sendButtonText
                    viewModelSendButtonText = viewModel.getSendButtonText();
                }
                updateLiveDataRegistration(14, viewModelSendButtonText);

                if (viewModelSendButtonText != null) {
                    // read viewModel.sendButtonText.getValue()
                    sendButtonTextValue = viewModelSendButtonText.getValue();
                }
        }
    }
    // Apply phase: each view is written only if its mask matched, so a change to one LiveData
    // touches just its own view.
    if ((dirtyFlags & 0x10808L) != 0) {

        TextViewBindingAdapter.setText(this.emailInput, emailValue);
    }
    // The watchers are attached only on a full rebind, once after construction or invalidateAll,
    // because the inverse listeners fetch mViewModel themselves and need no rebinding when it
    // changes.
    if ((dirtyFlags & 0x10000L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstTextListener);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondTextListener);
    }
    if ((dirtyFlags & 0x10048L) != 0) {

        TextViewBindingAdapter.setText(this.errorText, emailLabelValue);
    }
    if ((dirtyFlags & 0x1000cL) != 0) {

        this.emailLayout.setHint(emailTitleValue);
    }
    if ((dirtyFlags & 0x10088L) != 0) {

        TextViewBindingAdapter.setText(this.passwordInput, messageValue);
    }
    if ((dirtyFlags & 0x10108L) != 0) {

        TextViewBindingAdapter.setText(this.hintText, tellUsMoreTextValue);
    }
    if ((dirtyFlags & 0x14008L) != 0) {

        TextViewBindingAdapter.setText(this.submitButton, sendButtonTextValue);
    }
    // The listener is set before the item, so the view already has the listener for the new item
    // once its view model is set.
    if ((dirtyFlags & 0x10018L) != 0) {

        this.experienceView.setListener(experience0ViewModelCreateSelectionListenerExperience0);
        this.experienceView.setViewModel(experience0);
    }
    if ((dirtyFlags & 0x10009L) != 0) {

        this.passwordLayout.setHint(messageLabelValue);
    }
    if ((dirtyFlags & 0x10028L) != 0) {

        TextViewBindingAdapter.setText(this.helperText, experienceHeaderValue);
    }
    if ((dirtyFlags & 0x12008L) != 0) {

        TextViewBindingAdapter.setText(this.footerText, infoTextValue);
    }
    if ((dirtyFlags & 0x11008L) != 0) {

        TextViewBindingAdapter.setText(this.linkText, headerTextValue);
    }
    // Rows 1 to 4 follow the same order; each uses its own mask so one item's change leaves the
    // others untouched.
    if ((dirtyFlags & 0x10208L) != 0) {

        this.experienceView1.setListener(experience1ViewModelCreateSelectionListenerExperience1);
        this.experienceView1.setViewModel(experience1);
    }
    if ((dirtyFlags & 0x18008L) != 0) {

        this.experienceView2.setListener(experience2ViewModelCreateSelectionListenerExperience2);
        this.experienceView2.setViewModel(experience2);
    }
    if ((dirtyFlags & 0x1000aL) != 0) {

        this.experienceView3.setListener(experience3ViewModelCreateSelectionListenerExperience3);
        this.experienceView3.setViewModel(experience3);
    }
    if ((dirtyFlags & 0x10408L) != 0) {

        this.experienceView4.setListener(experience4ViewModelCreateSelectionListenerExperience4);
        // With fewer than five items the trailing rows receive a null item and whatever listener
        // createSelectionListener returned for null.
        this.experienceView4.setViewModel(experience4);
    }
  }
}
