/*
 * First step of the permission flow: one button walks the user through storage access and then
 * contacts access before NotifyPermissionAct is opened. permissionStep holds the stage; a click
 * either advances at once when the permission is already held or issues a request, whose answer
 * arrives in onRequestPermissionsResult and advances the same way. If both permissions are already
 * granted at creation, the screen forwards immediately.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class PermissionAccessAct extends AppCompatActivity implements View.OnClickListener {
    public Button giveButton;
    public ImageView mainImage;
    public TextView permissionText;
    /**
     * 1 while storage access is pending, 2 while contacts access is pending; the code here only
     * ever moves it from 1 to 2.
     */
    public int permissionStep = 1;

    /**
     * Returns true when no request is needed: below API 23 permissions come with the install,
     * otherwise only READ_EXTERNAL_STORAGE is checked. Otherwise it requests both storage
     * permissions with code 1 and returns false, so the caller must wait for
     * onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        return false;
    }

    /**
     * Same contract for READ_CONTACTS, using request code 4.
     */
    public boolean checkContactPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 4);
        return false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission);
        this.mainImage = (ImageView) findViewById(R.id.mainImage);
        this.giveButton = (Button) findViewById(R.id.btn_givePermission);
        this.giveButton.setOnClickListener(this);
        this.permissionText = (TextView) findViewById(R.id.tv_permission);
        // Both permissions granted leaves no step to do, so the flow goes on to
        // NotifyPermissionAct and this activity finishes before it is shown.
        int storagePermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int contactsPermission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS");
        if (storagePermission == PackageManager.PERMISSION_GRANTED && contactsPermission == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, NotifyPermissionAct.class));
            finish();
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_givePermission) {
            int step = this.permissionStep;
            // At step 1 a true result means storage was already granted, so the contacts stage is
            // shown at once; a false result leaves the step unchanged until the permission
            // callback arrives.
            if (step == 1) {
                if (checkStoragePermission()) {
                    this.mainImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_phone_black_24dp));
                    this.permissionStep = 2;
                    this.permissionText.setText("  Contact permission is needed to access the \n contacts of your phone to show list of contacts \n  in app.This app does not read/save your contact \n anywhere.Using this permission we only make a list \n of your  contacts in application. We are not \n saving or uploading your contacts anywhere. \n Please allow contact permission by click \n below button. ");
                }
            } else if (step == 2 && checkContactPermission()) {
                startActivity(new Intent(this, NotifyPermissionAct.class));
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This block repeats the FragmentActivity handling of permission results addressed to
        // fragments.
        mFragments.noteStateNotSaved();
        // Requests routed through a fragment carry its index in the upper 16 bits.
        int fragmentIndex = (requestCode >> 16) & 65535;
        // The activity's own codes give 1 >> 16 = 0 and 4 >> 16 = 0, so this block is skipped for
        // them; a nonzero value minus one indexes the pending fragment list.
        if (fragmentIndex != 0) {
            int index = fragmentIndex - 1;
            String who = mPendingFragmentActivityResults.get(index);
            mPendingFragmentActivityResults.remove(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else {
                if (mFragments.findFragmentByWho(who) == null) {
                    Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
                }
            }
        }

        // The branch follows permissionStep, not requestCode, and only the first grant result
        // counts: for the storage request that is READ_EXTERNAL_STORAGE, the first permission
        // requested.
        switch (this.permissionStep) {
            case 1:
                // A denial or an empty result shows a toast and keeps the step, so the next click
                // asks again.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mirrors the step-1 branch of onClick, so a change to the image or text in one
                // place needs the same change in the other.
                this.mainImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_phone_black_24dp));
                this.permissionStep = 2;
                this.permissionText.setText("  Contact permission is needed to access the \n  contacts of your phone to show list of contacts \n  in app.This app does not read/save your contact \n anywhere.Using this permission we only make a list of your \n contacts in application. We are not saving or uploading your \n contacts anywhere. Please allow contact permission by click \n below button.");
                return;
            case 2:
                // Granting contacts completes the flow and hands over to NotifyPermissionAct.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startActivity(new Intent(this, NotifyPermissionAct.class));
                    finish();
                    return;
                }
            // No other step value is set anywhere in this class, and any such value is ignored.
            default:
                return;
        }
    }
}
