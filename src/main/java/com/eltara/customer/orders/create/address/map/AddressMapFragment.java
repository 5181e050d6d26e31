/*
 * Shows a map with an overlay holding a location pin, a confirm button, a my-location button and a
 * map-type toggle, and lets a presenter drive it through AddressMapView. onCreateView lets the map
 * fragment build its own view, puts the inflated overlay on top of it and fills binding.
 * onViewCreated styles the toggle and the pin, and onViewStateRestored wires click listeners, map
 * setup and LiveData observers through the presenter. Every map operation goes through the
 * Deferred GoogleMap read from mapReference and is queued with awaitWhenCreated against the view
 * lifecycle owner. onStop cancels the presenter's child coroutines and clears the map-active flag
 * that onViewStateRestored set.
 */
package com.eltara.customer.orders.create.address.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.content.ContextCompat;

import app.ssd.CollectionUtilsKt;

import app.activity.PropertyAnimator;
import app.activity.ViewAnimations;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.AnimatedProperty;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceFromMapFragment;
import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.gms.maps.GoogleMap;


import ui.feedback.SnackbarHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.addressmap.AddressMapClickListener;
import app.addressmap.AddressMapListener;
import app.addressmap.AddressMapPresenter;
import app.addressmap.AddressMapView;
import app.addressmap.MapObserver;
import app.addressmap.MapSettingsBlock;
import app.addressmap.MapSetupBlock;
import app.addressmap.TriangleEdgeTreatment;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.util2.DialogFactory;

import app.ui.binding.AddressMapBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import app.map.LifecycleMapReferenceKt;
import app.map.MapFragmentProvider;
import app.map.MapUpdateSource;

import kotlin.reflect.KProperty;

import app.orders3.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;

import androidx.viewbinding.ViewBindings;

public final class AddressMapFragment extends SupportMapFragment implements AddressMapView {
    /**
     * Holds one property reference named googleMap, built in the static initializer;
     * getMapDeferred passes it to mapReference.getValue, so it must be filled before any instance
     * reads the map.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    public dagger.Lazy<DialogFactory> alertDialogBuilderWrapper;
    /**
     * Assigned only in onCreateView; until then every read in this class throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public AddressMapBinding binding;
    /**
     * Lazy PropertyAnimator for buttonLayout; this and the other two animator fields are replaced
     * with fresh lazies in onDestroyView so the next view gets its own animator.
     */
    public Lazy buttonLayoutAnimator;
    /**
     * Created once in the constructor and kept for the fragment's whole life, unlike binding and
     * the animators, which follow each view.
     */
    public final MapUpdateSource mapReference;
    public Lazy mapToggleAnimator;
    public Lazy myLocationAnimator;
    /**
     * Read through getPresenter, which throws while this is unset; onResume, onStop and
     * onViewStateRestored all depend on it.
     */
    public AddressMapListener presenter;
    public SnackbarHelper snackbarUtils;
    public Map<Integer, View> viewCache;

    /**
     * Builds the translationY animator for buttonLayout from its height h, passing h, 12h and h;
     * for h = 100 px that is 100, 1200 and 100. Heights are read when the lazy is first resolved,
     * so resolving it before layout gives 0 for all three.
     */
    public final class ButtonLayoutAnimatorSource extends Lambda implements Function0 {
        public ButtonLayoutAnimatorSource() {
            super(0);
        }

        @Override // Function0
        public Object invoke() {
            // binding is read again before each value, and each read throws if it is still unset.
            AddressMapBinding viewBinding = AddressMapFragment.this.binding;
            if (viewBinding != null) {
                ConstraintLayout buttonLayout = viewBinding.buttonLayout;
                Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.buttonLayout");
                AnimatedProperty animatedProperty = AnimatedProperty.TRANSLATION_Y;
                AddressMapBinding viewBinding2 = AddressMapFragment.this.binding;
                if (viewBinding2 != null) {
                    float f1 = 1.0f * viewBinding2.buttonLayout.getHeight();
                    AddressMapBinding viewBinding3 = AddressMapFragment.this.binding;
                    if (viewBinding3 != null) {
                        float f2 = 12.0f * viewBinding3.buttonLayout.getHeight();
                        AddressMapBinding viewBinding4 = AddressMapFragment.this.binding;
                        if (viewBinding4 != null) {
                            Float f3 = (float) viewBinding4.buttonLayout.getHeight();
                            return new PropertyAnimator(buttonLayout, animatedProperty, f1, f2, f3);
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds the translationY animator for mapToggle from its height h, passing h, 20h and the
     * total height of the button stack above the map edge.
     */
    public final class MapToggleAnimatorSource extends Lambda implements Function0 {
        public MapToggleAnimatorSource() {
            super(0);
        }

        @Override // Function0
        public Object invoke() {
            AddressMapBinding viewBinding = AddressMapFragment.this.binding;
            if (viewBinding != null) {
                ShapeableImageView mapToggle = viewBinding.mapToggle;
                Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
                AnimatedProperty animatedProperty = AnimatedProperty.TRANSLATION_Y;
                AddressMapBinding viewBinding2 = AddressMapFragment.this.binding;
                if (viewBinding2 != null) {
                    float f1 = 1.0f * viewBinding2.mapToggle.getHeight();
                    AddressMapBinding viewBinding3 = AddressMapFragment.this.binding;
                    if (viewBinding3 != null) {
                        float f2 = 20.0f * viewBinding3.mapToggle.getHeight();
                        AddressMapBinding viewBinding4 = AddressMapFragment.this.binding;
                        if (viewBinding4 != null) {
                            int height = viewBinding4.buttonLayout.getHeight();
                            AddressMapBinding viewBinding5 = AddressMapFragment.this.binding;
                            if (viewBinding5 != null) {
                                int height2 = viewBinding5.myLocation.getHeight() + height;
                                AddressMapBinding viewBinding6 = AddressMapFragment.this.binding;
                                if (viewBinding6 != null) {
                                    // The third value stacks buttonLayout, myLocation and
                                    // mapToggle heights plus two margins; with 100, 56 and 48 px
                                    // and a 16 px margin it is 100 + 56 + 48 + 32 = 236.
                                    float f3 = viewBinding6.mapToggle.getHeight() + height2;
                                    Float f4 = (float) 2 * AddressMapFragment.getMargin(AddressMapFragment.this) + f3;
                                    return new PropertyAnimator(mapToggle, animatedProperty, f1, f2, f4);
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds the translationY animator for myLocation from its height h, passing h, 14h and
     * buttonLayout height plus h plus one margin; with 100 px, 56 px and a 16 px margin that is
     * 56, 784 and 172.
     */
    public final class MyLocationAnimatorSource extends Lambda implements Function0 {
        public MyLocationAnimatorSource() {
            super(0);
        }

        @Override // Function0
        public Object invoke() {
            AddressMapBinding viewBinding = AddressMapFragment.this.binding;
            if (viewBinding != null) {
                FloatingActionButton myLocation = viewBinding.myLocation;
                Intrinsics.checkNotNullExpressionValue(myLocation, "binding.myLocation");
                AnimatedProperty animatedProperty = AnimatedProperty.TRANSLATION_Y;
                AddressMapBinding viewBinding2 = AddressMapFragment.this.binding;
                if (viewBinding2 != null) {
                    float f2 = 1.0f * viewBinding2.myLocation.getHeight();
                    AddressMapBinding viewBinding3 = AddressMapFragment.this.binding;
                    if (viewBinding3 != null) {
                        float f3 = 14.0f * viewBinding3.myLocation.getHeight();
                        AddressMapBinding viewBinding4 = AddressMapFragment.this.binding;
                        if (viewBinding4 != null) {
                            int height = viewBinding4.buttonLayout.getHeight();
                            AddressMapBinding viewBinding5 = AddressMapFragment.this.binding;
                            if (viewBinding5 != null) {
                                Float f4 = (float) (viewBinding5.myLocation.getHeight() + height) + AddressMapFragment.getMargin(AddressMapFragment.this);
                                return new PropertyAnimator(myLocation, animatedProperty, f2, f3, f4);
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Has no members; the single instance is created in the static initializer.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(AddressMapFragment.class, "googleMap", "getGoogleMap()Lkotlinx/coroutines/Deferred;", 0);
        delegatedProperties = new KProperty[]{propertyReference};
        Companion = new Companion(null);
    }

    /**
     * The animator lazies only capture this fragment, so nothing is measured here; the views are
     * read when each lazy is first resolved.
     */
    public AddressMapFragment() {
        this.viewCache = new LinkedHashMap<>();
        // Binds the map reference to this fragment and a MapFragmentProvider over it, which is
        // where getMapDeferred gets its Deferred from.
        this.mapReference = new LifecycleFriendlyMapReferenceFromMapFragment(this, new MapFragmentProvider(this));
        this.buttonLayoutAnimator = LazyKt.lazy(new ButtonLayoutAnimatorSource());
        this.mapToggleAnimator = LazyKt.lazy(new MapToggleAnimatorSource());
        this.myLocationAnimator = LazyKt.lazy(new MyLocationAnimatorSource());
    }

    /**
     * Resolving the lazy here is what first builds the animator, reading whichever view heights
     * exist at that moment.
     */
    public static final PropertyAnimator getButtonAnimator(AddressMapFragment fragment) {
        return (PropertyAnimator) fragment.buttonLayoutAnimator.getValue();
    }

    public static final PropertyAnimator getMapToggleAnimator(AddressMapFragment fragment) {
        return (PropertyAnimator) fragment.mapToggleAnimator.getValue();
    }

    /**
     * Converts the margin dimension to whole pixels; both the mapToggle and myLocation animators
     * add it to their stacked heights.
     */
    public static final int getMargin(AddressMapFragment fragment) {
        return fragment.getResources().getDimensionPixelSize(R.dimen.margin);
    }

    public static final PropertyAnimator getMyLocationAnimator(AddressMapFragment fragment) {
        return (PropertyAnimator) fragment.myLocationAnimator.getValue();
    }

    /**
     * Reads the Deferred through mapReference using the googleMap property reference as key; the
     * Deferred may not be completed yet.
     */
    public final Deferred<GoogleMap> getMapDeferred() {
        return (Deferred) this.mapReference.getValue(this, delegatedProperties[0]);
    }

    public final AddressMapListener getPresenter() {
        AddressMapListener addressMapListener = this.presenter;
        if (addressMapListener != null) {
            return addressMapListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Does not touch the map directly: the AnimateCameraBlock is handed to awaitWhenCreated with
     * the map Deferred and the view lifecycle owner, which decide when it runs.
     */
    public void animateCamera(LatLng coordinates, float f) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        LifecycleMapReferenceKt.awaitWhenCreated(getMapDeferred(), getLifecycleOwner(), new AnimateCameraBlock(coordinates, f));
    }

    /**
     * Only disables; no method in this class enables the confirm button again.
     */
    public void disableConfirmButton() {
        AddressMapBinding addressMapBinding = this.binding;
        if (addressMapBinding != null) {
            addressMapBinding.confirm.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Never waits for the map: if the Deferred has not completed yet it returns null, so callers
     * must handle a null position right after the view appears.
     */
    public CameraPosition getCameraPosition() {
        GoogleMap googleMap;
        Deferred<GoogleMap> mapDeferred = getMapDeferred();
        Intrinsics.checkNotNullParameter(mapDeferred, "<this>");
        if (mapDeferred.isCompleted()) {
            googleMap = mapDeferred.getCompleted();
        } else {
            googleMap = null;
        }
        if (googleMap != null) {
            return googleMap.getCameraPosition();
        }
        return null;
    }

    /**
     * Uses the view's lifecycle, not the fragment's, so it throws if called outside onCreateView
     * to onDestroyView, and everything queued or observed with it follows that one view.
     */
    public LifecycleOwner getLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    /**
     * Same path as animateCamera, but the MoveCameraBlock sets the camera without animation.
     */
    public void moveCamera(LatLng coordinates, float f) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        LifecycleMapReferenceKt.awaitWhenCreated(getMapDeferred(), getLifecycleOwner(), new MoveCameraBlock(coordinates, f));
    }

    /**
     * Does nothing when the fragment has no context; otherwise starts a three-step chain: fade out
     * for 140 ms, then MapToggleSetup swaps the icon and fades in, then MapToggleListener
     * re-attaches the click listener.
     */
    public final void setMapToggleIcon(int i) {
        Context context = getContext();
        if (context != null) {
            AddressMapBinding addressMapBinding = this.binding;
            if (addressMapBinding != null) {
                ShapeableImageView mapToggle = addressMapBinding.mapToggle;
                Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
                ViewAnimations.fadeOut(mapToggle, 140L, new MapToggleSetup(context, i, this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        CoroutineUtilsKt.injectFragment(this);
    }

    /**
     * Assumes the map fragment's own view is a ViewGroup; the overlay is added as its last child
     * so it is drawn above the map.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with attachToRoot false so the layout params come from the map's ViewGroup
        // while the returned view is the overlay itself, which is then added explicitly.
        View inflate = layoutInflater.inflate(R.layout.fragment_address_map_overlay, (ViewGroup) onCreateView, false);
        ((ViewGroup) onCreateView).addView(inflate);
        // i always holds the ID being looked up, so when a lookup fails the exception below names
        // the first missing view, for example id/confirm if buttonLayout and center were found.
        int i = R.id.buttonLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.buttonLayout);
        if (constraintLayout != null) {
            i = R.id.center;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.center);
            if (guideline != null) {
                i = R.id.confirm;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.confirm);
                if (button != null) {
                    i = R.id.locationPin;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.locationPin);
                    if (constraintLayout2 != null) {
                        i = R.id.mapToggle;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.mapToggle);
                        if (shapeableImageView != null) {
                            i = R.id.myLocation;
                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.myLocation);
                            if (floatingActionButton != null) {
                                i = R.id.pinCoordinates;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.pinCoordinates);
                                if (textView != null) {
                                    i = R.id.pinTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pinTitle);
                                    if (textView2 != null) {
                                        // The overlay root is passed both as the binding root and
                                        // as its last view, which is why it is cast twice.
                                        this.binding = new AddressMapBinding((ConstraintLayout) inflate, constraintLayout, guideline, button, constraintLayout2, shapeableImageView, floatingActionButton, textView, textView2, (ConstraintLayout) inflate);
                                        return onCreateView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returns null; getResourceName turns the stored ID into a
        // readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs the super teardown first, then resets per-view state so the next view starts clean.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared and the animators are rebuilt lazily for the next view. The
        // binding keeps pointing at the old views until onCreateView runs again.
        this.viewCache.clear();
        // A lazy already resolved holds a PropertyAnimator bound to the destroyed view; new lazies
        // make the next view's animators read the new binding and its heights.
        this.buttonLayoutAnimator = LazyKt.lazy(new ButtonLayoutAnimatorSource());
        this.mapToggleAnimator = LazyKt.lazy(new MapToggleAnimatorSource());
        this.myLocationAnimator = LazyKt.lazy(new MyLocationAnimatorSource());
    }

    /**
     * Location permission is checked again on every resume, so a change made while the fragment
     * was in the background is applied to the map when it returns.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AddressMapPresenter presenter = (AddressMapPresenter) getPresenter();
        if (presenter.addressViewModel.hasLocationPermission()) {
            // The same MapSettingsBlock call ends onViewStateRestored, and that callback runs
            // before onResume, so on a new view the settings are queued twice.
            LifecycleMapReferenceKt.awaitWhenCreated(((AddressMapFragment) presenter.view).getMapDeferred(), ((AddressMapFragment) presenter.view).getLifecycleOwner(), MapSettingsBlock.instance);
        }
    }

    /**
     * Cleanup runs before super.onStop, while the presenter's coroutine children and search model
     * are still attached to a started fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        AddressMapPresenter presenter = (AddressMapPresenter) getPresenter();
        // Cancels only the children of coroutineJob with no cause, leaving the job itself usable
        // for the next start.
        CollectionUtilsKt.cancelAllChildren$default(presenter.coroutineJob, null, 1, null);
        presenter.getSearchModel().setMapActive(false);
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The soft input mode is set on the whole activity window, so it stays in force for other
        // screens of that activity after this fragment leaves.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // SOFT_INPUT_ADJUST_NOTHING
                window.setSoftInputMode(48);
            }
        }
        Context context = getContext();
        if (context != null) {
            // Skipped entirely without a context, in which case the toggle keeps its original
            // shape while the pin below is still styled.
            float dpToPx = ExtensionKt.dpToPx(context, 4);
            AddressMapBinding addressMapBinding = this.binding;
            if (addressMapBinding != null) {
                ShapeableImageView shapeableImageView = addressMapBinding.mapToggle;
                if (addressMapBinding != null) {
                    ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
                    Objects.requireNonNull(shapeAppearanceModel);
                    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
                    // Corner family 0 is the rounded family, so all four corners of the toggle get
                    // a 4 dp radius on top of its existing shape model.
                    builder.setAllCorners(0, dpToPx);
                    shapeableImageView.setShapeAppearanceModel(builder.build());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Gives the pin container a drawn background instead of an image: a shape with a
        // triangular bottom edge, a dark fill and a 1 dp stroke.
        AddressMapBinding addressMapBinding2 = this.binding;
        if (addressMapBinding2 != null) {
            ViewGroup locationPin = addressMapBinding2.locationPin;
            ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder();
            Context context1 = locationPin.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "context");
            float pointerWidth = ExtensionKt.dpToPx(context1, 32);
            Context context2 = locationPin.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            float pointerHeight = ExtensionKt.dpToPx(context2, 24);
            // The triangle is 32 dp wide and 24 dp tall; all sizes are converted with the pin's
            // own context.
            shapeBuilder.setBottomEdge(new TriangleEdgeTreatment(pointerWidth, pointerHeight, false));
            ShapeAppearanceModel shape = shapeBuilder.build();
            MaterialShapeDrawable background = new MaterialShapeDrawable(shape);
            background.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(locationPin.getContext(), R.color.backgroundPrimaryDark)));
            Context context3 = locationPin.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            background.setStroke(ExtensionKt.dpToPx(context3, 1), ContextCompat.getColor(locationPin.getContext(), R.color.app_middleweight));
            locationPin.setBackground(background);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Runs once for each new view, after onViewCreated and before onStart and onResume, so every
     * view gets its own listeners, map setup and observers.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Casts the presenter to AddressMapPresenter and its view back to AddressMapFragment; any
        // other implementation of either would fail here with ClassCastException.
        AddressMapPresenter presenter = (AddressMapPresenter) getPresenter();
        presenter.getSearchModel().setSubtitle(presenter.strings.getString(R.string.common_helperText_pinIsDeliveryLocation));
        presenter.getSearchModel().setMapActive(true);
        AddressMapFragment fragment = (AddressMapFragment) presenter.view;
        AddressMapBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The three click listeners differ only by their integer: 0 on confirm, 1 on myLocation
        // and 2 on mapToggle; MapToggleListener later replaces the toggle's with 3.
        binding1.confirm.setOnClickListener(new AddressMapClickListener(fragment, 0));
        AddressMapBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.myLocation.setOnClickListener(new AddressMapClickListener(fragment, 1));
        AddressMapBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.mapToggle.setOnClickListener(new AddressMapClickListener(fragment, 2));
        // Map setup is queued with MapSetupBlock before animateNextMove is raised and before any
        // observer is registered.
        LifecycleMapReferenceKt.awaitWhenCreated(fragment.getMapDeferred(), fragment.getLifecycleOwner(), new MapSetupBlock(fragment));
        presenter.animateNextMove = true;
        // All four observers use the view lifecycle owner, so they are removed when this view is
        // destroyed and new ones are added for the next view; indices 0 to 3 are map type, current
        // location, selected address and the editable flag.
        presenter.getMapSettings().getMapType().observe(((AddressMapFragment) presenter.view).getLifecycleOwner(), new MapObserver(presenter, 0));
        presenter.addressViewModel.getCurrentLocation().observe(((AddressMapFragment) presenter.view).getLifecycleOwner(), new MapObserver(presenter, 1));
        presenter.addressViewModel.getSelectedAddress().observe(((AddressMapFragment) presenter.view).getLifecycleOwner(), new MapObserver(presenter, 2));
        presenter.getSearchModel().getEditable().observe(((AddressMapFragment) presenter.view).getLifecycleOwner(), new MapObserver(presenter, 3));
        if (presenter.addressViewModel.hasLocationPermission()) {
            LifecycleMapReferenceKt.awaitWhenCreated(((AddressMapFragment) presenter.view).getMapDeferred(), ((AddressMapFragment) presenter.view).getLifecycleOwner(), MapSettingsBlock.instance);
        }
    }
}
