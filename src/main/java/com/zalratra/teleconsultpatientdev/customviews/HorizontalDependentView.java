/*
 * Shows one relationship tier of a family tree as a horizontal row of dependent cards.
 * setDependents keeps the granted dependents whose relationship type matches the tier read from
 * XML. It then fills llContainer with a card for each kept dependent, plus default placeholder
 * cards for roles still open, and addDependent builds every card. When the tier is empty, the row
 * shows either an empty placeholder text and sets forceHide, or a large add button that keeps the
 * cards hidden until it is tapped. removeDependent rebuilds the row from the cards shown, minus
 * the removed one.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.GenderType;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipType;
import com.zalratra.teleconsultpatientdev.utils.IPredicate;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Predicate;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HorizontalDependentView extends LinearLayout {
    private static final String TAG = HorizontalDependentView.class.getSimpleName();
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    private Listener listener;
    /**
     * The tier this row shows. The constructor sets it from the XML attribute, and it is used both
     * to filter dependents and to pick the default placeholders.
     */
    private RelationShipType relationShipType;
    private boolean isShowedBigAddButton = false;
    /**
     * Set by setDependents. When true, the cards are added as GONE and only the big add button is
     * visible.
     */
    private boolean needShowBigAddButton = false;
    /**
     * True when at least one granted dependent matched this tier in the last setDependents call
     * that got past the account check.
     */
    private boolean hasDependent = false;
    /**
     * Reset to false at the start of each setDependents call and set to true when the tier is
     * empty and the user is not validating themselves. setForceHide can override it afterwards.
     */
    private boolean forceHide = false;
    private BigAddClickListener mBigAddClickListener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean needShowBigAddButton() {
        return this.needShowBigAddButton;
    }

    public boolean isHasDependent() {
        return hasDependent;
    }

    public boolean isForceHide() {
        return forceHide;
    }

    public void setForceHide(boolean forceHide) {
        this.forceHide = forceHide;
    }

    public void setBigAddClickListener(BigAddClickListener bigAddClickListener) {
        this.mBigAddClickListener = bigAddClickListener;
    }

    /**
     * Callbacks for actions on a card. addDependent passes it to each TreeDependentItemView only
     * through a WeakReference, so the caller must keep its own strong reference to it.
     */
    public interface Listener {
        void onAdd(final OutputDependent dependent);

        void onViewDetails(final OutputDependent dependent);

        void onValidateMe(final OutputDependent dependent);

        void onGrantAccess(final OutputDependent dependent);

        void onShowWarning(final OutputDependent dependent, String warning);

        void onRemove(final OutputDependent dependent);
    }

    /**
     * Notified after the big add button is tapped and the hidden cards are shown again.
     */
    public interface BigAddClickListener {
        void onClick();
    }

    public HorizontalDependentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_horizontal_dependent, this);

        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalratra.teleconsultpatient.R.styleable.HorizontalDependentView);
        // The attribute's integer is used as an ordinal into RelationShipType. A missing attribute
        // gives the first constant, and a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        relationShipType = RelationShipType.values()[typedArray.getInt(0, 0)];
        // Must run after ButterKnife.bind, so that ivAvatar is set, and after relationShipType is
        // read.
        setDefaultIcon();
        typedArray.recycle();
    }

    /**
     * Tiers 1 and 2 get the ancestor icon and tiers 4 and 5 the descendant icon. TIER_3 shows the
     * default profile image, then Glide loads the cached account's photo over it if the account
     * has one.
     */
    private void setDefaultIcon() {
        switch (relationShipType) {
            case TIER_1:
            case TIER_2:
                ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_ancestor));
                break;
            case TIER_4:
            case TIER_5:
                ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_descendant));
                break;
            case TIER_3:
                ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.default_profile));

                final Account account = Account.getCache();
                if (account != null && !TextUtils.isEmpty(account.getImg())) {
                    Glide.with(getContext()).load(Utils.getExactUrl(account.getImg())).into(ivAvatar);
                }
                break;
        }
    }

    /**
     * Rebuilds the row from scratch. The flags are reset first, so a call that returns early
     * leaves needShowBigAddButton and forceHide false.
     */
    public void setDependents(final List<OutputDependent> outputDependents) {
        this.needShowBigAddButton = false;
        this.forceHide = false;
        llContainer.removeAllViews();

        final List<OutputDependent> dependents = new ArrayList<>();

        // outputDependents must be non-null. Null entries, entries without a relationship type,
        // entries of another tier and ungranted entries are all skipped.
        for (final OutputDependent dependent : outputDependents) {
            if (dependent != null
                    && dependent.relationship != null
                    && dependent.relationship.type != null
                    && this.relationShipType == dependent.relationship.type
                    && dependent.isGranted()) {

                dependents.add(dependent);
            }
        }

        final Account account = Account.getCache();
        // With no cached account the row stays empty and hasDependent keeps its previous value.
        if (account == null)
            return;
        // The user counts as validating themselves only when the account is logged in and the
        // current dependent id is zero or less.
        boolean isSelfValidate = account.isLoggedInAccount() && Utils.currentDependentId() <= 0;

        final Collection<OutputDependent> filteredDependents = Predicate.filter(dependents, new IPredicate<OutputDependent>() {
            @Override
            public boolean apply(OutputDependent item) {
                return item.isMain();
            }
        });

        boolean hasMain = !filteredDependents.isEmpty();

        this.hasDependent = !dependents.isEmpty();

        // The big add button is wanted only outside TIER_3, when the tier has no dependents and it
        // is not already marked as shown. hasMain cannot change the result here, because an empty
        // list has no main entry.
        this.needShowBigAddButton = this.relationShipType != RelationShipType.TIER_3 && !hasMain && !this.hasDependent && this.isShowedBigAddButton == false;

        if (this.relationShipType == RelationShipType.TIER_3 || this.hasDependent) {

        } else if (!isSelfValidate) {
            // An empty tier where the user is not validating themselves gets no cards at all. It
            // gets only a text view with no text set, stretched across the row, and the method
            // returns before any defaults are added.
            this.forceHide = true;

            TextView textView = new TextView(getContext());
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
            textView.setTypeface(typeface);
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFFD6D6D6);
            textView.setPadding(-100, -50, 0, 0);
            // 200dp converted to pixels, e.g. 400 px at density 2.
            textView.setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
            this.llContainer.addView(textView);

            // The cast holds because adding the child to the LinearLayout gave it
            // LinearLayout.LayoutParams. Weight 1 lets it take the row's spare width.
            LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            return;

        } else if (this.needShowBigAddButton) {
            // This runs only on an empty tier outside TIER_3. The button is added before the
            // cards, which the loop below adds as GONE.
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_dependent_add));
            imageView.setPadding(-100, 130, 0, 130);

            // Tapping removes the button, makes every remaining child visible, placeholders
            // included, and then notifies mBigAddClickListener.
            imageView.setOnClickListener(v -> {
                this.isShowedBigAddButton = false;
                this.llContainer.removeView(imageView);
                for (int i = 0; i < this.llContainer.getChildCount(); i++) {
                    this.llContainer.getChildAt(i).setVisibility(VISIBLE);
                }
                if (this.mBigAddClickListener != null) {
                    this.mBigAddClickListener.onClick();
                }
            });

            this.llContainer.addView(imageView);

            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.weight = 1;
            imageView.setLayoutParams(layoutParams);
        }


        // Any exception while adding cards is logged and swallowed, and the cards already added
        // stay in the row.
        try {
            Account loggedAccount = Account.getCache();

            if (loggedAccount == null) {
                return;
            }

            // The dependent with this id is left out of the row.
            int switchDependentId = Utils.currentSwitchDependentId();

            // The default placeholders depend on the tier and on the logged-in account's gender.
            List<OutputDependent> dependentDefault = this.relationShipType.defaultDependents(GenderType.fromRaw(loggedAccount.getGender()));

            for (OutputDependent dependentDF : dependentDefault) {
                // The default placeholder is skipped once a single-role slot is taken or a multi-role limit is reached
                boolean skipDefault = false;
                // Counts the cards shown for this default's role, starting at 1, and is passed on
                // as each card's order.
                int i = 0;

                for (OutputDependent dependent : dependents) {
                    if (dependent.relationship.getRole() == dependentDF.relationship.getRole()
                            && switchDependentId != dependent.getId()) {

                        i++;

                        addDependent(dependent, i, needShowBigAddButton);

                        skipDefault = true;
                        // For roles in multiples, the placeholder stays while fewer than limit
                        // dependents are shown, or always when limit is zero or less. E.g. with
                        // limit 2 and two matching dependents, the first gives i=1 and keeps
                        // skipDefault false, the second gives i=2 and leaves it true, so no
                        // placeholder is added.
                        if (RelationShipRoleType.multiples.contains(dependentDF.getRelationship().getRole())) {
                            int limit = dependentDF.getRelationship().getRole().limit();
                            if (limit <= 0 || i < limit) {
                                skipDefault = false;
                            }
                        }
                    }
                }

                if (!skipDefault) {
                    // A placeholder is added only when the user is validating themselves, or for
                    // the ME role in any case. It takes the next order number after the real
                    // cards.
                    if (isSelfValidate || dependentDF.getRelationship().getRole() == RelationShipRoleType.ME) {
                        i++;
                        addDependent(dependentDF, i, needShowBigAddButton);
                    }
                }
            }

        } catch (Exception e) {
            Log.d(TAG, e);
        }
    }

    /**
     * Each card gets the shared listener, its order and a fixed width of 116dp, e.g. 348 px at
     * density 3. The hidden flag makes the card GONE until the big add button is tapped.
     */
    private void addDependent(final OutputDependent dependent, int order, boolean hidden) {
        TreeDependentItemView dependentItemView = new TreeDependentItemView(getContext(), null);
        dependentItemView.setListener(new WeakReference<>(this.listener));
        dependentItemView.setDependent(dependent, order);
        this.llContainer.addView(dependentItemView);

        if (hidden) {
            dependentItemView.setVisibility(GONE);
        }

        LayoutParams layoutParams = (LayoutParams) dependentItemView.getLayoutParams();
        int widthValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116, getResources().getDisplayMetrics());
        layoutParams.width = widthValue;
        dependentItemView.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the shown cards whose id is positive and differs from the removed one. Placeholders
     * with an id of zero or less are dropped here, and setDependents adds them back where needed.
     */
    public void removeDependent(final OutputDependent dependent) {
        List<OutputDependent> outputDependents = new ArrayList<>();
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View view = llContainer.getChildAt(i);
            if (view instanceof TreeDependentItemView) {
                TreeDependentItemView dependentItemView = (TreeDependentItemView) view;
                if (dependentItemView.dependent != null && dependentItemView.dependent.getId() > 0 && dependentItemView.dependent.getId() != dependent.getId()) {
                    outputDependents.add(dependentItemView.dependent);
                }
            }
        }

        this.llContainer.removeAllViews();

        setDependents(outputDependents);
    }
}
