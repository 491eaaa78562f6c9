/*
 * Builds and shows Material alert dialogs from a fixed pair of layouts, one with two buttons and
 * one with a single button. showTypedDialog picks resources by DialogType and calls one of the two
 * $default builders. Each builder uses a bit mask to decide which parameters take their fallback
 * values. It fills the inflated title, description and button views, then wires click listeners
 * that receive the dialog.
 */
package app.dratania;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnobex.gsaperdiem.R;

import app.citylist.ActionClickListener;
import app.citylist.ButtonClickListener;
import app.maps.ClickAction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogHelper {
   /**
    * Shared instance, passed as the helper argument of the static builders.
    */
   public static final DialogHelper INSTANCE = new DialogHelper();

   /**
    * Mask bit 2 forces titleRes to -1 and bit 4 replaces the title with the empty string; a
    * titleRes or descriptionRes of -1 means the plain string or the empty description is shown
    * instead of a resource.
    */
   public static void showDualButtonDialog$default(DialogHelper helper, Context context, int titleRes, String title, int descriptionRes, int buttonRes, Function1 action, int mask) {
      if ((mask & 2) != 0) {
         titleRes = -1;
      }

      String description = "";
      if ((mask & 4) != 0) {
         title = "";
      }

      // The dialog is shown before the views are looked up, because AlertDialog installs its
      // custom view only while it is being created and shown; looking them up earlier would return
      // null.
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
      builder.setCancelable(true);
      builder.setView(R.layout.dialog_dual_button);
      AlertDialog dialog = builder.create();
      dialog.show();
      TextView textView = (TextView)dialog.findViewById(R.id.dialog_dual_title);
      if (textView != null) {
         String text = title;
         // With mask 2, as showTypedDialog passes, titleRes becomes -1, so the literal title such
         // as the formatted delete text is displayed.
         if (titleRes != -1) {
            text = context.getString(titleRes);
         }

         textView.setText(text);
      }

      textView = (TextView)dialog.findViewById(R.id.dialog_dual_description);
      if (textView != null) {
         String text = description;
         if (descriptionRes != -1) {
            text = context.getString(descriptionRes);
         }

         textView.setText(text);
      }

      // The left button is always the cancel button, and its listener gets the dialog; the right
      // button is labelled with buttonRes and runs the caller's action.
      Button button = (Button)dialog.findViewById(R.id.dialog_dual_left_button);
      if (button != null) {
         button.setText(context.getString(R.string.cancel));
      }

      button = (Button)dialog.findViewById(R.id.dialog_dual_right_button);
      if (button != null) {
         button.setText(context.getString(buttonRes));
      }

      button = (Button)dialog.findViewById(R.id.dialog_dual_left_button);
      if (button != null) {
         button.setOnClickListener(new ClickAction(dialog));
      }

      button = (Button)dialog.findViewById(R.id.dialog_dual_right_button);
      if (button != null) {
         // The caller's Function1 reaches the click through ActionClickListener together with the
         // dialog it should act on.
         button.setOnClickListener(new ActionClickListener(action, dialog));
      }

   }

   /**
    * Mask bit 2 sets titleRes to -1, bit 4 makes the fallback title the empty string instead of
    * null, and bit 8 sets descriptionRes to -1 so that the empty description is used.
    */
   public static void showSingleButtonDialog$default(DialogHelper helper, Context context, int titleRes, String title, int descriptionRes, int mask) {
      if ((mask & 2) != 0) {
         titleRes = -1;
      }

      String description = "";
      String fallbackTitle;
      if ((mask & 4) != 0) {
         fallbackTitle = "";
      } else {
         fallbackTitle = null;
      }

      if ((mask & 8) != 0) {
         descriptionRes = -1;
      }

      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
      builder.setCancelable(true);
      builder.setView(R.layout.dialog_single_button);
      AlertDialog dialog = builder.create();
      dialog.show();
      TextView textView = (TextView)dialog.findViewById(R.id.single_button_dialog_button_title);
      if (textView != null) {
         // The fallback is shown only when titleRes is -1; the callers in showTypedDialog pass a
         // real resource, so it is not shown there.
         String text = fallbackTitle;
         if (titleRes != -1) {
            text = context.getString(titleRes);
         }

         textView.setText(text);
      }

      textView = (TextView)dialog.findViewById(R.id.single_button_dialog_button_description);
      if (textView != null) {
         String text = description;
         if (descriptionRes != -1) {
            text = context.getString(descriptionRes);
         }

         textView.setText(text);
      }

      Button button = (Button)dialog.findViewById(R.id.single_button_dialog_button);
      if (button != null) {
         // Only one button exists, labelled got_it, and its listener is given the dialog.
         button.setText(context.getString(R.string.got_it));
      }

      button = (Button)dialog.findViewById(R.id.single_button_dialog_button);
      if (button != null) {
         button.setOnClickListener(new ButtonClickListener(dialog));
      }

   }

   /**
    * Bit 4 passes "" as the title and bit 8 passes NoOpAction; an unset bit passes the given value.
    */
   public static void showTypedDialog$default(DialogHelper helper, Context context, DialogType type, String title, Function1 action, int mask) {
      helper.showTypedDialog(context, type, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? NoOpAction.INSTANCE : action);
   }

   /**
    * Dispatches on the enum ordinal, so case numbers follow DialogType's declaration order: MEALS
    * is 0 and DELETE_FAVORITE is 4. Reordering the enum changes which dialog each type gets.
    */
   public final void showTypedDialog(Context context, DialogType type, String title, Function1<? super AlertDialog, Unit> action) {
      int firstRes;
      int secondRes;
      String dialogTitle;
      switch(type.ordinal()) {
      case 4:
         // The given title is inserted as the format argument of the delete_location_title string.
         dialogTitle = context.getString(R.string.delete_location_title, title);
         firstRes = R.string.delete_location_description;
         secondRes = R.string.delete;
         // The 0 passed for titleRes is replaced with -1 by mask 2, so dialogTitle is what
         // appears.
         showDualButtonDialog$default(this, context, 0, dialogTitle, firstRes, secondRes, action, 2);
         return;
      case 3:
         // For an unsupported location the caller's title is shown unchanged, with a check_dod
         // action button.
         dialogTitle = title;
         firstRes = R.string.unsupported_location_description;
         secondRes = R.string.check_dod;
         showDualButtonDialog$default(this, context, 0, dialogTitle, firstRes, secondRes, action, 2);
         return;
      case 2:
         firstRes = R.string.first_last_day_title;
         secondRes = R.string.first_last_day_description;
         // Mask 4 gives an empty fallback title and leaves descriptionRes alone because bit 8 is
         // clear, so both resources are shown.
         showSingleButtonDialog$default(this, context, firstRes, (String)null, secondRes, 4);
         return;
      case 1:
         firstRes = R.string.standard_rate_title;
         secondRes = R.string.standard_rate_description;
         showSingleButtonDialog$default(this, context, firstRes, (String)null, secondRes, 4);
         return;
      case 0:
         firstRes = R.string.meals_title;
         secondRes = R.string.meals_description;
         showSingleButtonDialog$default(this, context, firstRes, (String)null, secondRes, 4);
      }
   }

   /**
    * The order of the constants is load-bearing, since showTypedDialog switches on their ordinals.
    */
   public static enum DialogType {
      MEALS,
      STANDARD_RATE,
      FIRST_LAST_DAY,
      UNSUPPORTED_LOCATION,
      DELETE_FAVORITE;
   }

   // Default action that leaves the dialog as it is.
   public static final class NoOpAction extends Lambda implements Function1 {
      /**
       * Single shared instance, which showTypedDialog$default uses when mask bit 8 is set.
       */
      public static final DialogHelper.NoOpAction INSTANCE = new DialogHelper.NoOpAction();

      public NoOpAction() {
         // Declares the lambda's arity as one argument.
         super(1);
      }

      @Override
      public Object invoke(Object dialog) {
         // Ignores the dialog and returns Unit.
         return Unit.INSTANCE;
      }
   }
}
