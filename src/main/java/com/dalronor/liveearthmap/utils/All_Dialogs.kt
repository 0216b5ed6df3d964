/*
 * Builds and shows modal dialogs from layout resources and routes their button taps to listener
 * interfaces supplied by the caller. Every dialog function creates a new Dialog, drops the title
 * bar before setting content, makes the window background transparent and wires click handlers by
 * view id, so calls share no state. Whether a button dismisses the dialog itself or hands it to
 * the listener differs from function to function. A separate helper applies the current default
 * locale to a configuration.
 */
package com.dalronor.liveearthmap.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.dalronor.liveearthmap.R
import java.util.Locale

/**
 * Holds only companion functions, so callers use them without creating an instance.
 */
class All_Dialogs {

    companion object {
        /**
         * Shows a non-cancelable full-screen permission prompt. Close reports onDenyedClicked and
         * allow reports onAllowdClicked, and each first dismisses the dialog.
         */
        fun showLocationPermissionDialog(context: Context, activity: Activity, permissionDialogClickListener: PermissionDialogClickListener) {
            val dialog = Dialog(context)
            // requestWindowFeature has to come before setContentView, because Android throws once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialogue_location_permission)
            // Stretching the window to match parent, with a transparent background, leaves the
            // layout's own background and shape as all that shows.
            dialog.window!!.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With back press and outside taps both disabled, the buttons are the only way to
            // close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)


            dialog.findViewById<ImageButton>(R.id.close_dialog).setOnClickListener {
                // The dialog is dismissed only while it is showing, but the listener call below
                // runs either way.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
              permissionDialogClickListener.onDenyedClicked()
            }
            dialog.findViewById<TextView>(R.id.allow).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                permissionDialogClickListener.onAllowdClicked()
            }
            dialog.show()
        }

        /**
         * The go button leaves the dialog open and passes it to the listener, which decides when
         * to dismiss it.
         */
        fun showNearbyParkingDialog(context: Context, activity: Activity, onPlacesClickListener: PlacesClickListener) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialogue_nearby)
            dialog.window!!.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)


            dialog.findViewById<ImageButton>(R.id.close_dialog).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            dialog.findViewById<TextView>(R.id.go_btn).setOnClickListener {
                onPlacesClickListener.onClick(dialog)
            }

            dialog.show()
        }

        /**
         * Save checks the name field first. Empty text shows a toast and keeps the dialog open.
         * Otherwise the dialog and the name go to the listener, which must dismiss the dialog
         * itself. A single space has length 1, so it passes the check.
         */
        fun showSaveParkingDialog(context: Context, activity: Activity, onParkingSaved: OnParkingSavedListener) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialogue_save_parking)
            dialog.window!!.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)


            dialog.findViewById<ImageButton>(R.id.close_dialog).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            dialog.findViewById<TextView>(R.id.save_btn).setOnClickListener {
                if (dialog.findViewById<EditText>(R.id.enter_name).text.length != 0) {
                   onParkingSaved.onParkingSaved(dialog,dialog.findViewById<EditText>(R.id.enter_name).text.toString())
                } else {
                    Toast.makeText(context, "Please Enter Parking Name and Try Again..", Toast.LENGTH_LONG).show()
                }
            }

            dialog.show()
        }

        /**
         * Close and stop both dismiss the dialog and call onAlarmStoped, so the listener cannot
         * tell which one was tapped.
         */
        fun showAlarmDialog(context: Context, activity: Activity, onSpeedAlarmListener: OnSpeedAlarmListener) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialogue_speed_alarm)
            dialog.window!!.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)


            dialog.findViewById<ImageButton>(R.id.close_dialog).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                onSpeedAlarmListener.onAlarmStoped()
            }

            dialog.findViewById<TextView>(R.id.stop_btn).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                onSpeedAlarmListener.onAlarmStoped()
            }

            dialog.show()
        }

        /**
         * Unlike the others, this dialog is cancelable and keeps the layout's own size. Back press
         * closes it without any listener call, while update notifies the listener before
         * dismissing.
         */
        fun showAppUpdateDialog(context: Context, appUpdateClickListener: AppUpdateClickListener) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_app_update)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)

            dialog.findViewById<TextView>(R.id.update_app).setOnClickListener {
                appUpdateClickListener.onUpdateApp()
                dialog.dismiss()
            }

            dialog.findViewById<TextView>(R.id.later).setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Reads the default locale, sets it back as the default and builds a Configuration
         * carrying it, from which a configuration context is created on the application context.
         */
        fun updateMapLocale(baseContext: Context) {
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            baseContext.applicationContext.createConfigurationContext(config)

            baseContext.resources.displayMetrics.setTo(baseContext.resources.displayMetrics)
        }

    }
}
