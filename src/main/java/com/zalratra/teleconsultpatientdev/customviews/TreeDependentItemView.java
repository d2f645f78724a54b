/*
 * Draws one slot of a family tree of dependents and turns taps on its parts into calls on a
 * listener. setDependent fills the slot from an OutputDependent and the cached Account. It chooses
 * the label, avatar, badge and which action buttons show, and stores the dependent and three flags
 * in fields. The four tap handlers set in the constructor read those same fields when tapped, so
 * what a tap does depends on the last setDependent call. A dependent id of 0 marks an empty slot
 * that offers adding a member.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentType;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class TreeDependentItemView extends ConstraintLayout {

    @BindView(R.id.tvRole)
    TextView tvRole;

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @BindView(R.id.flAction)
    FrameLayout flAction;

    @BindView(R.id.btnRemove)
    TextView btnRemove;

    @BindView(R.id.flRemoveAction)
    FrameLayout flRemoveAction;

    @BindView(R.id.flAvatar)
    FrameLayout flAvatar;

    @BindView(R.id.clContainer)
    ConstraintLayout clContainer;

    @BindView(R.id.tvAction)
    TextView tvAction;

    @BindView(R.id.ivBadge)
    ImageView ivBadge;

    /**
     * Set by setDependent and read by the action tap handler; validating needs status "pending"
     * and granting access needs status "dependent", so for one dependent at most one of the two is
     * true.
     */
    private boolean needValidateMe;
    private boolean needGrantAccess;
    /**
     * True for any dependent with a non-zero id; the remove tap does nothing while it is false.
     */
    private boolean needRemove;

    /**
     * Held weakly so this view does not keep the listener alive; once it has been collected, get()
     * returns null and every tap handler does nothing.
     */
    WeakReference<HorizontalDependentView.Listener> listener;

    public WeakReference<HorizontalDependentView.Listener> getListener() {
        return listener;
    }

    public void setListener(WeakReference<HorizontalDependentView.Listener> listener) {
        this.listener = listener;
    }

    /**
     * Last dependent passed to setDependent; it is null until then, which the container and badge
     * handlers check for.
     */
    OutputDependent dependent;

    public TreeDependentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout into this view and binds the annotated fields; the handlers below
        // use the bound views, so binding must come first.
        inflate(context, R.layout.item_dependent_tree, this);
        ButterKnife.bind(this);

        flRemoveAction.setOnClickListener(view -> {
            HorizontalDependentView.Listener listener = this.listener.get();
            if (listener != null && needRemove) {
                listener.onRemove(dependent);
            }
        });

        // Validation is checked before granting access; e.g. a pending dependent leads only to
        // onValidateMe.
        flAction.setOnClickListener(view -> {
            HorizontalDependentView.Listener listener = this.listener.get();
            if (listener != null) {
                if (needValidateMe) {
                    listener.onValidateMe(dependent);
                } else if (needGrantAccess) {
                    listener.onGrantAccess(dependent);
                }
            }
        });

        // Picks one outcome from the dependent's state: the own slot (role ME) and dependents
        // without a type do nothing, and an empty slot (id 0) asks to add. Other dependents open
        // details unless their type is one of the five listed, such as MAIN_HOLDER.
        clContainer.setOnClickListener(view -> {
            HorizontalDependentView.Listener listener = this.listener.get();
            if (listener != null && dependent != null) {
                // Me
                if (dependent.relationship.getRole() == RelationShipRoleType.ME) {

                } else if (dependent.id == 0) {
                    // Add dependent
                    listener.onAdd(dependent);
                } else if (dependent.type == null) {

                } else
                    //show pop up
                    if (!Arrays.asList(DependentType.MAIN_HOLDER, DependentType.NEW_ACC, DependentType.NEW_ACC_EXIST, DependentType.NRIC_EXIST, DependentType.REJECT_INVITATION).contains(dependent.type)) {
                        listener.onViewDetails(dependent);
                    }
            }
        });

        ivBadge.setOnClickListener(view -> {
            HorizontalDependentView.Listener listener = this.listener.get();
            if (listener != null && dependent != null && dependent.type != null) {
                if (!Arrays.asList(DependentType.MAIN_HOLDER).contains(dependent.type)) {
                    // The message starts as the NEW_ACC text or a generic validation text, then is
                    // replaced for NRIC_EXIST and REJECT_INVITATION, the latter naming the
                    // dependent.
                    String message = dependent.type == DependentType.NEW_ACC ? "Please remind your family\nmember to download and complete\nregistration on the BetterHealth app." : "Family members needs\nTo be validated";
                    if (dependent.type == DependentType.NRIC_EXIST) {
                        message = "Your family member has an existing\naccount. We are unable to add your family\nmember to your family tree.";
                    }
                    if (dependent.type == DependentType.REJECT_INVITATION) {
                        message = String.format("Your invitation to add %s as your dependant has been declined. Hence, we\u2019re unable to proceed with your request.", dependent.getFullName());
                    }
                    // Registered dependents get no warning, whatever their type.
                    if (!dependent.isRegistration()) {
                        listener.onShowWarning(dependent, message);
                    }
                }
            }
        });

    }

    /**
     * A null dependent returns at once, leaving the view and flags as they were; index is shown
     * only for roles in RelationShipRoleType.multiples when no full name is known.
     */
    public void setDependent(OutputDependent dependent, int index) {
        if (dependent == null) {
            return;
        }
        this.dependent = dependent;
        String role = dependent.getFullName();
        boolean multipleRole = RelationShipRoleType.multiples.contains(dependent.getRelationship().getRole());
        // Shows the full name, or, when it is null or the text "null", the role's name resource;
        // for a role in multiples with index 2 the label is that name followed by " 2".
        tvRole.setText(role == null || role.equals("null") ? getResources().getString(dependent.relationship.getRole().getName()) + (multipleRole ? " " + index : "") : role);
        // Resets to the empty-slot look first, since one view may show a different dependent on
        // each call; with no cached account the method returns below and this look stays.
        flAvatar.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        ivBadge.setImageDrawable(null);
        ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_tree_profile));

        Account account = Account.getCache();
        if (account == null) {
            return;
        }

        // Action buttons are offered only when the account is logged in and
        // Utils.currentDependentId() is 0 or below.
        boolean isLoggedInMain = account.isLoggedInAccount() && Utils.currentDependentId() <= 0;
        boolean isMe = dependent.relationship.getRole() == RelationShipRoleType.ME;
        boolean isDependent = dependent.id != 0;
        boolean isMain = dependent.isMain() || dependent.type == DependentType.MAIN_HOLDER;
        // status must be non-null for any dependent with a non-zero id, since equals is called on
        // it; validating checks only isMain(), while granting access also excludes MAIN_HOLDER and
        // needs a registered NEW_ACC or NEW_ACC_EXIST dependent that is not isBecomeMain.
        needValidateMe = isDependent && !dependent.isMain() && dependent.status.equals("pending");
        needGrantAccess = isDependent && !isMain && !dependent.isBecomeMain() && dependent.isRegistration() && dependent.status.equals("dependent") && dependent.getType() != null && Arrays.asList(DependentType.NEW_ACC, DependentType.NEW_ACC_EXIST).contains(dependent.getType());
        needRemove = isDependent;

        // Logined account
        if (isMe) {
            // Account informations
            if (!TextUtils.isEmpty(account.getImg())) {
                // The own slot shows the account picture, not the dependent's avatar; without one
                // the default image set above stays.
                ivAdd.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(Utils.getExactUrl(account.getImg()))
                        .into(ivAvatar);
            }

            // The own slot gets the main badge only when the main-holder check above holds.
            if (isLoggedInMain)
                ivBadge.setImageDrawable(getResources().getDrawable(R.drawable.ic_depdendent_main));
        } else if (isDependent) {
            if (!TextUtils.isEmpty(dependent.getAvatar())) {
                Glide.with(getContext())
                        .load(Utils.getExactUrl(dependent.getAvatar()))
                        .into(ivAvatar);
            }

            // Main holders get the main icon; dependents with status "dependent" get a tick when
            // registered, a red warning for NRIC_EXIST or REJECT_INVITATION, else a plain warning;
            // any other status leaves the badge empty.
            if (isMain) {
                ivBadge.setImageDrawable(getResources().getDrawable(R.drawable.ic_depdendent_main));
            } else {
                if (dependent.status.equals("dependent")) {
                    ivBadge.setImageDrawable(getResources().getDrawable(dependent.isRegistration() ? R.drawable.ic_dependent_tick :
                            Arrays.asList(DependentType.NRIC_EXIST, DependentType.REJECT_INVITATION).contains(dependent.type) ? R.drawable.ic_dependent_warning_red :
                                    R.drawable.ic_dependent_warning));
                }
            }
        }

        // Avatar and add icon exclude each other: filled slots (own or non-zero id) show the
        // avatar, empty slots show the add icon.
        flAvatar.setVisibility(isDependent || isMe ? View.VISIBLE : View.GONE);
        ivAdd.setVisibility(isDependent || isMe ? View.GONE : View.VISIBLE);
        // Remove stays hidden unless the main-holder branch below shows it.
        flRemoveAction.setVisibility(View.GONE);

        if (!isLoggedInMain) {
            flAction.setVisibility(View.GONE);
            flRemoveAction.setVisibility(View.GONE);
        } else {
            flAction.setVisibility(needValidateMe || needGrantAccess ? View.VISIBLE : View.GONE);
            // With both flags false flAction is hidden, so the label and background are left as
            // they were.
            if (needGrantAccess) {
                tvAction.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_rounded_corner_9));
                tvAction.setText(getResources().getString(R.string.info_grant_access));
            } else {
                if (needValidateMe) {
                    tvAction.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_rounded_corner_9));
                    tvAction.setText(getResources().getString(R.string.info_validate_me));

                }
            }
            flRemoveAction.setVisibility(needRemove ? View.VISIBLE : View.GONE);
        }

        // Filled slots are drawn selected with white text, empty ones unselected with blue text.
        clContainer.setSelected(isDependent || isMe);
        tvRole.setTextColor(isDependent || isMe ? Color.WHITE : getResources().getColor(R.color.color_blue_6));
    }

}
