package com.tordetec.belsoftmobil.SuOkuma.CIslem;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.Utility.AbysKamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SuOkuma extends AppCompatActivity implements View.OnClickListener, AbysKamera.NoticeDialogListener {

    public ImageView iv_ResimEkleBuyuk;
    public AppCompatActivity pActivity = this;
    public static long okumaAktifId=0L;
    public static long aktifImageButon=1L;
    public int kameraPermissionCode=10;
    public SuOkumaDetayCL _suOkumaDetay=new SuOkumaDetayCL();
    Uri imageUrl;
    DbSu_OkumaDetay dbSuOkumaDetay=new DbSu_OkumaDetay(pActivity);
    ImageView aktifImageView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 10 serves both the permission request and the camera launch, so only
        // RESULT_OK tells a capture apart.
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK ) {
            try {
                // The capture result may carry no data URI; imageUrl can be null here.
                imageUrl = data.getData();
                // ACTION_IMAGE_CAPTURE without an output URI returns only a thumbnail Bitmap in
                // the "data" extra, so this is the stored image.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                iv_ResimEkleBuyuk.setImageBitmap(image);
                aktifImageView.setImageBitmap(image);
                // The Base64 text of the JPEG is stored for the active reading and button; the int
                // cast assumes aktifImageButon stays within int range.
                dbSuOkumaDetay.OkumaResimPathGuncelle(okumaAktifId,android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(),Base64.DEFAULT),(int)aktifImageButon);
                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Okuma-Resim");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The image is named after the subscriber number
                String sImageDosya="Okuma-Resim/IMG_"+_suOkumaDetay.AboneNo+".jpg";
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + sImageDosya);

                // The file name repeats per subscriber number, so each capture for the same
                // subscriber uses the same title.
                MediaStore.Images.Media.insertImage(getContentResolver(), image, sImageDosya, sImageDosya);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void AbysKameraDialogAc() {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The keyboard is hidden first so it does not cover the camera dialog.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AbysKamera newFragment = new AbysKamera(pActivity, _suOkumaDetay, aktifImageButon);
        // Not cancelable, so the dialog closes only through OnDialogKapat.
        newFragment.setCancelable(false);

        FragmentTransaction fragmentCareTransaction= fragmentManager.beginTransaction();
        fragmentCareTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Added to the back stack, so Back pops the dialog before the activity handles it.
        fragmentCareTransaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }

    /**
     * pId is not read; the capture is tied to the static okumaAktifId instead.
     */
    public void KameraAc(long pId)
    {
        // Without CAMERA permission the camera is not opened, and the user must call this again
        // after granting.
        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested in both cases
            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);
            } else {
                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);
            }
        } else {
            Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            kamera.putExtra("id", okumaAktifId+"");
            startActivityForResult(kamera, kameraPermissionCode);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns to a new SuOkumaListesi and finishes this screen; every other key
        // returns true and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent suOkumaListesi = new Intent(getApplicationContext(), SuOkumaListesi.class);
            startActivity(suOkumaListesi);
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void OnDialogKapat(DialogFragment dialog) {
        dialog.dismiss();
    }
}
