/*
 * Runs the screen where a field worker creates a new water-meter job: it fills the choice lists,
 * lets the user attach up to five camera photos, and saves the job either to the server or to a
 * local table. onStart fills the lists once through YeniIsBilgileriDoldur. That method pulls the
 * district list from the web service and wires a chain of spinner listeners, each fetching the
 * next address level, while brand, model, service type and topic come from local tables. The
 * chosen ids sit in static fields that the listeners write and Kayit reads. Photos are kept as
 * Base64 PNG text in resimler, next to per-slot static flags. Kayit checks the form, builds one
 * SuSayacBaslikCL, posts it or stores it offline, then returns to SuSayacListesi after a delay.
 */
package com.tordetec.belsoftmobil.SuSayac.CIslem;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetKonu;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_HizmetTuru;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacMarka;
import com.tordetec.belsoftmobil.DataBase.DbSu_Baslangic_SayacModel;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriCType;
import com.tordetec.belsoftmobil.IsEmri.CType.YeniIsEmri.YeniIsEmriGType;
import com.tordetec.belsoftmobil.Menu.CLib.MobilHataCL;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuHavuz_BaslangicCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleCType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacFiltreleGType;
import com.tordetec.belsoftmobil.SuSayac.CType.SuSayacGType;
import com.tordetec.belsoftmobil.Utility.ComboBox;
import com.tordetec.belsoftmobil.Utility.Common;
import com.tordetec.belsoftmobil.Utility.ObjeDonustur;
import com.tordetec.belsoftmobil.UygulamaLib.GlobalCL;
import com.tordetec.belsoftmobil.UygulamaLib.WSIstekSonucu;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so one onClick serves the confirm, camera, flash, back,
 * location and search controls by comparing the clicked view with these fields.
 */
public class SayacYeniIsEmri extends AppCompatActivity implements View.OnClickListener {
    TextView tv_suSayacKonum;
    EditText et_suSayacAboneNo, et_suSayacSayacNo, et_suSayacAciklama;
    Spinner sp_suSayacHizmetTuru, sp_suSayacHizmetKonu, sp_suSayacIlce, sp_suSayacMahalle, sp_suSayacCsbm, sp_suSayacBina, sp_suSayacDaire, sp_suSayacSayacMarka, sp_suSayacSayacModel;
    FloatingActionButton btn_suSayacOnay, btn_suSayacKamera, btn_suSayacFlash;
    ImageView tv_suSayacArama, suSayacbackbutton;
    /**
     * Each ComboBox wraps the spinner with the same suffix. The code feeds it id and label pairs
     * through Ekle, binds them with ComboBoxDoldur and reads the chosen id back through
     * SecilenIdGoster.
     */
    ComboBox cb_suSayacHizmetTuru, cb_suSayacHizmetKonu, cb_suSayacIlce, cb_suSayacMahalle, cb_suSayacCsbm, cb_suSayacBina, cb_suSayacDaire, cb_suSayacSayacMarka, cb_suSayacSayacModel;
    /**
     * Built together with the activity object, so its runnables run on the thread that built it,
     * the main thread. SayacMarkaModelArama replaces this field with a fresh Handler before each
     * delayed model selection.
     */
    Handler handler = new Handler();
    /**
     * Alias of this, used inside the anonymous listeners and runnables, where this would mean the
     * listener object and not the activity.
     */
    AppCompatActivity pActivity = this;
    /**
     * These are static, so the ids outlive one screen instance, and onCreate does not reset them.
     * The spinner listeners write them as the user picks. Kayit reads the service type, topic,
     * brand and model from here, but takes the address ids from the spinners.
     */
    public static long yeniIs_sayacMarka = 0, yeniIs_sayacModel = 0, yeniIs_isTuruId = 0, yeniIs_isKonuId = 0, yeniIs_numIlceId = 0, yeniIs_numMahId = 0, yeniIs_numCsbmId = 0, yeniIs_numBinaId = 0, yeniIs_numBagimsizBolId = 0;
    public int flag_spinner = 0;
    public ImageView iv_ResimEkleBuyuk;
    /**
     * One flag per photo slot, true once the slot holds a camera picture. The dialog listeners use
     * them to choose between showing the picture and opening the camera. Kayit copies
     * resimler[n-1] into the record only when flag n is set.
     */
    public static boolean ImageViewItem1 = false, ImageViewItem2 = false, ImageViewItem3 = false, ImageViewItem4 = false, ImageViewItem5 = false;
    /**
     * Slot number from 1 to 5 that the delete button and the camera result act on. It is 0 when no
     * slot has been picked, and then the delete button changes nothing.
     */
    public static long aktifImageButon = 0;
    /**
     * Tracks the flash state that the flash button toggles, so each press sends the opposite value
     * to Common.FlashAc.
     */
    public boolean flashDurum = false;
    /**
     * Becomes true only when the district list arrived without error and the address listeners
     * were set. Kayit copies the five address ids from the spinners only while it is true.
     */
    public boolean AdresDolduMu = false;
    /**
     * Serves as the camera permission request code and also as the startActivityForResult request
     * code. onActivityResult accepts a picture only for this value.
     */
    public int kameraPermissionCode = 10;
    /**
     * Chooses which listener set the photo dialog installs. True lets empty slots open the camera
     * and enables the done and delete buttons. False makes the dialog view-only, and it then
     * decides by the content of resimler.
     */
    public boolean ResimDegistirilecekMi = true;
    /**
     * Holds the Base64 PNG text of each photo, at index n-1 for slot n. The done button fills it
     * from the thumbnails, and the delete button sets an entry back to null.
     */
    public String[] resimler = new String[5];
    /**
     * The thumbnail that receives the next camera result. It is set just before KameraAc, so
     * onActivityResult knows where to draw the picture.
     */
    ImageView aktifImageView;
    Uri imageUrl;
    /**
     * Only binds views, wraps each spinner in a ComboBox and registers this activity as the click
     * listener. The lists are filled in onStart, whose early return keeps them when the user comes
     * back from another activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_sayac_yeni_is);
        ImageViewItem1 = ImageViewItem2 = ImageViewItem3 = ImageViewItem4 = ImageViewItem5 = false; // a new job starts with no photos

        tv_suSayacKonum = findViewById(R.id.tv_suSayacKonum);
        et_suSayacAboneNo = findViewById(R.id.et_suSayacAboneNo);
        et_suSayacSayacNo= findViewById(R.id.et_suSayacSayacNo);
        et_suSayacAciklama= findViewById(R.id.et_suSayacAciklama);

        sp_suSayacHizmetTuru= findViewById(R.id.sp_suSayacHizmetTuru);
        sp_suSayacHizmetKonu= findViewById(R.id.sp_suSayacHizmetKonu);

        sp_suSayacIlce= findViewById(R.id.sp_suSayacIlce);
        sp_suSayacMahalle= findViewById(R.id.sp_suSayacMahalle);
        sp_suSayacCsbm= findViewById(R.id.sp_suSayacCsbm);
        sp_suSayacBina= findViewById(R.id.sp_suSayacBina);
        sp_suSayacDaire= findViewById(R.id.sp_suSayacDaire);

        sp_suSayacSayacMarka= findViewById(R.id.sp_suSayacSayacMarka);
        sp_suSayacSayacModel= findViewById(R.id.sp_suSayacSayacModel);

        cb_suSayacHizmetTuru=new ComboBox(pActivity,sp_suSayacHizmetTuru);
        cb_suSayacHizmetKonu=new ComboBox(pActivity,sp_suSayacHizmetKonu);

        cb_suSayacIlce=new ComboBox(pActivity,sp_suSayacIlce);
        cb_suSayacMahalle=new ComboBox(pActivity,sp_suSayacMahalle);
        cb_suSayacCsbm=new ComboBox(pActivity,sp_suSayacCsbm);
        cb_suSayacBina=new ComboBox(pActivity,sp_suSayacBina);
        cb_suSayacDaire=new ComboBox(pActivity,sp_suSayacDaire);

        cb_suSayacSayacMarka=new ComboBox(pActivity,sp_suSayacSayacMarka);
        cb_suSayacSayacModel=new ComboBox(pActivity,sp_suSayacSayacModel);

        btn_suSayacOnay=findViewById(R.id.btn_suSayacOnay);
        btn_suSayacKamera=findViewById(R.id.btn_suSayacKamera);
        btn_suSayacFlash=findViewById(R.id.btn_suSayacFlash);
        suSayacbackbutton=findViewById(R.id.suSayacbackbutton);
        tv_suSayacArama=findViewById(R.id.tv_suSayacArama);

        btn_suSayacOnay.setOnClickListener(this);
        btn_suSayacKamera.setOnClickListener(this);
        btn_suSayacFlash.setOnClickListener(this);
        suSayacbackbutton.setOnClickListener(this);
        tv_suSayacKonum.setOnClickListener(this);
        tv_suSayacArama.setOnClickListener(this);
    }
    /**
     * Runs on every return to the screen. The stored values and the location are requested each
     * time, while the list filling below happens once per activity instance.
     */
    protected void onStart() {
        super.onStart();
        Common.DegerOku(pActivity);
        Common.KonumGetir(pActivity);
        if (sp_suSayacHizmetTuru.getAdapter() != null) return; // back from the map or the camera: the lists are filled, the choices stay
        // Reset before the fill, so a skipped or failed district request leaves the address ids
        // out of the saved record.
        AdresDolduMu=false;
        YeniIsBilgileriDoldur();
    }
    @Override
    public void onClick(View v) {
        // Kayit runs synchronously inside the try, so the progress dialog and the disabled button
        // cover the whole check and web call. Any exception from it becomes one generic warning.
        // The finally block re-enables the button even after Kayit returns early on a failed
        // check.
        if(v==btn_suSayacOnay){
            ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
            progressDialog.show();
            try{
                btn_suSayacOnay.setEnabled(false);
                Kayit();
            } catch (Exception ex){
                Common.MesajUyari(pActivity, "Uyarı", "Kayıt Yapılamadı");
            }
            finally {
                btn_suSayacOnay.setEnabled(true);
                progressDialog.dismiss();
            }
        }else if(v==btn_suSayacFlash){
            // The stored state, not the real torch, decides the next call, so both start out off
            // when the screen opens.
            if (flashDurum == false) {
                Common.FlashAc(pActivity, true);
                flashDurum = true;
            } else {
                Common.FlashAc(pActivity, false);
                flashDurum = false;
            }
        }else if(v==suSayacbackbutton) {
           GeriButon();
        } else if(v==tv_suSayacKonum){
            // Opens any app that handles geo: URIs at GlobalCL.xSonKonum and ySonKonum joined by a
            // comma, which are the values Kayit also stores.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + GlobalCL.xSonKonum +","+ GlobalCL.ySonKonum));
            startActivity(intent);
        } else if(v==btn_suSayacKamera){
            // The photo dialog is built anew on each press. Its five thumbnails and large preview
            // are new views, so they are refilled from resimler further down, after the listeners
            // are set.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_resim_ekleme_okuma, null);
            dialogBuilder.setView(dialogView);
            Button btn_resimEklemeBitti=dialogView.findViewById(R.id.btn_resimEklemeBitti);
            Button btn_resimSil=dialogView.findViewById(R.id.btn_resimSil);
            // Kept in a field because onActivityResult draws the camera picture into this preview
            // while the dialog is still open.
            iv_ResimEkleBuyuk=dialogView.findViewById(R.id.iv_ResimEkleBuyuk);
            ImageView iv_ResimEkle1=dialogView.findViewById(R.id.iv_ResimEkle1);
            ImageView iv_ResimEkle2=dialogView.findViewById(R.id.iv_ResimEkle2);
            ImageView iv_ResimEkle3=dialogView.findViewById(R.id.iv_ResimEkle3);
            ImageView iv_ResimEkle4=dialogView.findViewById(R.id.iv_ResimEkle4);
            ImageView iv_ResimEkle5=dialogView.findViewById(R.id.iv_ResimEkle5);
            // Editable mode. A tap on a filled slot previews it and marks it as the slot the
            // delete button clears. A tap on an empty slot remembers the thumbnail and opens the
            // camera with that slot number.
            if(ResimDegistirilecekMi==true){
                iv_ResimEkle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ImageViewItem1==true) {
                            aktifImageButon=1;
                            // The cast holds because a filled thumbnail got its picture through
                            // setImageBitmap, which stores a BitmapDrawable.
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle1.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else {
                            aktifImageView=iv_ResimEkle1;
                            KameraAc(1);
                        }
                    }
                });
                iv_ResimEkle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ImageViewItem2==true) {
                            aktifImageButon=2;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle2.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else {
                            aktifImageView=iv_ResimEkle2;
                            KameraAc(2);
                        }
                    }
                });
                iv_ResimEkle3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ImageViewItem3==true) {
                            aktifImageButon=3;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle3.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else {
                            aktifImageView=iv_ResimEkle3;
                            KameraAc(3);
                        }
                    }
                });
                iv_ResimEkle4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ImageViewItem4==true) {
                            aktifImageButon=4;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle4.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else {
                            aktifImageView=iv_ResimEkle4;
                            KameraAc(4);
                        }

                    }
                });
                iv_ResimEkle5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ImageViewItem5==true) {
                            aktifImageButon=5;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle5.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else {
                            aktifImageView=iv_ResimEkle5;
                            KameraAc(5);
                        }
                    }
                });
            }else {
                // View-only mode decides by resimler instead of the flags, so a slot counts as
                // filled when it holds non-empty text. An empty slot shows the blank placeholder
                // in the large view and leaves aktifImageButon unchanged.
                iv_ResimEkle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resimler[0]!=null && !resimler[0].equals("")) {
                            aktifImageButon=1;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle1.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else{
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                        }
                    }
                });
                iv_ResimEkle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resimler[1]!=null && !resimler[1].equals("")) {
                            aktifImageButon=2;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle2.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else{
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                        }
                    }
                });
                iv_ResimEkle3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resimler[2]!=null && !resimler[2].equals("")) {
                            aktifImageButon=3;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle3.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else{
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                        }
                    }
                });
                iv_ResimEkle4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resimler[3]!=null && !resimler[3].equals("")) {
                            aktifImageButon=4;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle4.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else{
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                        }
                    }
                });
                iv_ResimEkle5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resimler[4]!=null && !resimler[4].equals("")) {
                            aktifImageButon=5;
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle5.getDrawable()).getBitmap();
                            iv_ResimEkleBuyuk.setImageBitmap(bitmap);
                        } else{
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                        }
                    }
                });
            }
            final AlertDialog alertDialog = dialogBuilder.create();
            // The dialog is not cancelable, so neither back nor a tap outside closes it; only the
            // done button does.
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();
            // Copies every stored photo back into its thumbnail. Entry i goes to slot i+1 and is
            // also drawn large, so the large view ends on the highest filled slot. Example: with
            // resimler[0] and resimler[2] set, thumbnails 1 and 3 are filled and the large view
            // shows photo 3.
            int resimdeger = 1;
            for(int i=0; i<this.resimler.length; i++){
                if(resimler[i]!=null){
                    resimdeger = i + 1;
                    if(resimdeger==1){
                        // Uses the same Base64.DEFAULT flag as the encoding in the done button, so
                        // the text decodes back to the PNG bytes that BitmapFactory reads.
                        byte[] imageBytes = Base64.decode(resimler[i].getBytes(), Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        iv_ResimEkle1.setImageBitmap(decodedImage);
                        iv_ResimEkleBuyuk.setImageBitmap(decodedImage);
                        resimdeger++;
                    }else if(resimdeger==2){
                        byte[] imageBytes = Base64.decode(resimler[i].getBytes(), Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        iv_ResimEkle2.setImageBitmap(decodedImage);
                        iv_ResimEkleBuyuk.setImageBitmap(decodedImage);
                        resimdeger++;
                    }else if(resimdeger==3) {
                        byte[] imageBytes = Base64.decode(resimler[i].getBytes(), Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        iv_ResimEkle3.setImageBitmap(decodedImage);
                        iv_ResimEkleBuyuk.setImageBitmap(decodedImage);
                        resimdeger++;
                    }else if(resimdeger==4) {
                        byte[] imageBytes = Base64.decode(resimler[i].getBytes(), Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        iv_ResimEkle4.setImageBitmap(decodedImage);
                        iv_ResimEkleBuyuk.setImageBitmap(decodedImage);
                        resimdeger++;
                    }else if(resimdeger==5) {
                        byte[] imageBytes = Base64.decode(resimler[i].getBytes(), Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        iv_ResimEkle5.setImageBitmap(decodedImage);
                        iv_ResimEkleBuyuk.setImageBitmap(decodedImage);
                        resimdeger++;
                    }
                }
            }

            // In editable mode, the done button turns each flagged thumbnail into PNG bytes and
            // stores the Base64 text in the matching resimler slot. The quality value 100 has no
            // effect because PNG is lossless. A slot whose flag is false keeps whatever resimler
            // already held.
            btn_resimEklemeBitti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ResimDegistirilecekMi==true) {
                        new DbSu_KacakHavuzBaslik(pActivity).TabloCreate(false);
                        int deger = 0;
                        if(ImageViewItem1==true){
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle1.getDrawable()).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            resimler[0] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            deger++;
                        }
                        if(ImageViewItem2==true){
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle2.getDrawable()).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            resimler[1] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            deger++;
                        }
                        if(ImageViewItem3==true){
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle3.getDrawable()).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            resimler[2] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            deger++;
                        }
                        if(ImageViewItem4==true){
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle4.getDrawable()).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            resimler[3] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            deger++;
                        }
                        if(ImageViewItem5==true){
                            Bitmap bitmap = ((BitmapDrawable)iv_ResimEkle5.getDrawable()).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            resimler[4] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        }
                    }
                    alertDialog.dismiss();
                }
            });
            // Clears only the slot in aktifImageButon. Its thumbnail goes back to the add icon,
            // the preview to the blank image, its resimler entry to null and its flag to false, so
            // Kayit and any later dialog treat it as empty. Example: after previewing slot 2,
            // delete empties slot 2 only.
            btn_resimSil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ResimDegistirilecekMi==true) {
                        if (aktifImageButon == 1) {
                            iv_ResimEkle1.setImageResource(R.drawable.icon_resimekle);
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                            resimler[0] = null;
                            ImageViewItem1 = false;
                        }
                        if (aktifImageButon == 2) {
                            iv_ResimEkle2.setImageResource(R.drawable.icon_resimekle);
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                            resimler[1] = null;
                            ImageViewItem2 = false;
                        }
                        if (aktifImageButon == 3) {
                            iv_ResimEkle3.setImageResource(R.drawable.icon_resimekle);
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                            resimler[2] = null;
                            ImageViewItem3 = false;
                        }
                        if (aktifImageButon == 4) {
                            iv_ResimEkle4.setImageResource(R.drawable.icon_resimekle);
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                            resimler[3] = null;
                            ImageViewItem4 = false;
                        }
                        if (aktifImageButon == 5) {
                            iv_ResimEkle5.setImageResource(R.drawable.icon_resimekle);
                            iv_ResimEkleBuyuk.setImageResource(R.drawable.icon_bos_resim);
                            resimler[4] = null;
                            ImageViewItem5 = false;
                        }
                    }
                }
            });
        }else if(v==tv_suSayacArama){
            // The search icon looks up the typed meter number on the server and presets brand and
            // model from the reply.
            SayacMarkaModelArama();
        }
    }
    /**
     * Fills every list on the form. The address chain needs the network and is skipped without it,
     * which leaves AdresDolduMu false. Brand, model, service type and topic come from local tables
     * and are filled in any case. The listeners registered here capture lists read once from those
     * tables, so later table changes appear only after a new fill.
     */
    public void YeniIsBilgileriDoldur(){
        if(Common.InternetVarMi(pActivity)) {
            YeniIsEmriGType gType = new YeniIsEmriGType();
            YeniIsEmriCType cType = new YeniIsEmriCType();
            gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            gType.Guvenlik.Sifre = GlobalCL.Sifre;
            gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            // Id 0 asks for the top level. The same request type carries the parent id for each
            // lower address level in the listeners below.
            gType.Id = 0;
            // Each address level has its own endpoint under api/isEmri, built from the server
            // address held in GlobalCL.
            String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriHizmetListesi";
            // WSIstek hands back its result directly, so the reply or error is complete before the
            // next step. HataVarMi is checked first. A reply that parses can still carry an error
            // code in GeriBildirim.
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(this, WSAdresi, new Gson().toJson(gType));
            if (wsIstekSonucu.HataVarMi==false) {
                cType = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                // A positive HataKodu is logged through MobilHataKaydet under the sayaç source id
                // and shown to the user. The address spinners then stay unbound and AdresDolduMu
                // stays false.
                if (cType.GeriBildirim.HataKodu > 0) {
                    MobilHataCL mobilHataCL = new MobilHataCL();
                    mobilHataCL.Kodu = cType.GeriBildirim.HataKodu;
                    mobilHataCL.Aciklama = cType.GeriBildirim.HataAciklama;
                    mobilHataCL.GeldigiYerId = GlobalCL.hataSayac;
                    Common.MobilHataKaydet(pActivity, mobilHataCL);
                    Common.MesajUyari(this, "Yeni İş Ekran Bilgileri Gelirken Hata", cType.GeriBildirim.HataAciklama);
                    AdresDolduMu = false;
                } else {
                    // Position 0 is the placeholder with id 0, followed by one entry per district
                    // in the order of the reply.
                    cb_suSayacIlce.Ekle(0, "İlçe Seçiniz");
                    for (int i = 0; i < cType.IlceCLibList.size(); i++) {
                        cb_suSayacIlce.Ekle(cType.IlceCLibList.get(i).Id, cType.IlceCLibList.get(i).Adi);
                    }
                    cb_suSayacIlce.ComboBoxDoldur();
                    // The district, neighbourhood, street and building listeners form a chain.
                    // Choosing an item fetches the children of its id, fills the next spinner and
                    // clears every spinner below it, so a lower choice never outlives a changed
                    // parent.
                    sp_suSayacIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        // Holds the last handled position and starts at 0, so the placeholder
                        // selection the spinner reports when first bound sends no request; only a
                        // change of position fetches. Example: picking position 3 fetches, picking
                        // 3 again does not, and going back to 0 fetches with the placeholder id.
                        int sonSecim = 0;
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Runs on every selection, even an unchanged one, adding the
                            // placeholder and rebinding the neighbourhood spinner before any fetch
                            // replaces its contents.
                            cb_suSayacMahalle.Ekle(0, "Mahalle Seçiniz");
                            cb_suSayacMahalle.ComboBoxDoldur();
                            if (sonSecim != i) {
                                long deger = cb_suSayacIlce.SecilenIdGoster();
                                // Also stored in the static field, and sent as the parent id of
                                // the neighbourhood request.
                                yeniIs_numIlceId = deger;
                                YeniIsEmriGType gTypeMahalle = new YeniIsEmriGType();
                                YeniIsEmriCType cTypeMahalle = new YeniIsEmriCType();
                                gTypeMahalle.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                gTypeMahalle.Guvenlik.Sifre = GlobalCL.Sifre;
                                gTypeMahalle.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                gTypeMahalle.Id = yeniIs_numIlceId;
                                String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriMahalleListesi";
                                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeMahalle));
                                if (wsIstekSonucu.HataVarMi==false) {
                                    cTypeMahalle = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                                    // Clearing all four lower lists makes a district change drop
                                    // the neighbourhood, street, building and unit chosen before.
                                    cb_suSayacMahalle.Sil();
                                    cb_suSayacCsbm.Sil();
                                    cb_suSayacBina.Sil();
                                    cb_suSayacDaire.Sil();
                                    cb_suSayacMahalle.Ekle(0, "Mahalle Seçiniz");
                                    if (cTypeMahalle != null) {
                                        for (int k = 0; k < cTypeMahalle.MahalleCLibList.size(); k++) {
                                            // Only entries whose ParentId equals the chosen
                                            // district id are added, so entries of other parents
                                            // in the reply are skipped.
                                            if (cTypeMahalle.MahalleCLibList.get(k).ParentId == deger) {
                                                cb_suSayacMahalle.Ekle(cTypeMahalle.MahalleCLibList.get(k).Id, cTypeMahalle.MahalleCLibList.get(k).Adi);
                                            }
                                        }
                                    }
                                    cb_suSayacMahalle.ComboBoxDoldur();
                                } else {
                                    // A failed request returns before sonSecim is updated.
                                    // Selecting the same item again therefore counts as a change
                                    // and retries the fetch.
                                    return;
                                }
                            }
                            sonSecim = i;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // Same pattern one level down. A new neighbourhood fetches its streets by the
                    // neighbourhood id and clears the street, building and unit lists.
                    sp_suSayacMahalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        int sonSecim = 0;
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            cb_suSayacCsbm.Ekle(0, "Csbm Seçiniz");
                            cb_suSayacCsbm.ComboBoxDoldur();
                            if (sonSecim != i) {
                                long deger = cb_suSayacMahalle.SecilenIdGoster();
                                yeniIs_numMahId = deger;
                                YeniIsEmriGType gTypeCsbm = new YeniIsEmriGType();
                                YeniIsEmriCType cTypeCsbm = new YeniIsEmriCType();
                                gTypeCsbm.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                gTypeCsbm.Guvenlik.Sifre = GlobalCL.Sifre;
                                gTypeCsbm.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                gTypeCsbm.Id = yeniIs_numMahId;
                                String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriCsbmListesi";
                                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeCsbm));
                                if (wsIstekSonucu.HataVarMi==false) {
                                    cTypeCsbm = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                                    cb_suSayacCsbm.Sil();
                                    cb_suSayacBina.Sil();
                                    cb_suSayacDaire.Sil();
                                    cb_suSayacCsbm.Ekle(0, "Csbm Seçiniz");
                                    if (cTypeCsbm != null) {
                                        for (int k = 0; k < cTypeCsbm.CsbmCLibList.size(); k++) {
                                            if (cTypeCsbm.CsbmCLibList.get(k).ParentId == deger) {
                                                cb_suSayacCsbm.Ekle(cTypeCsbm.CsbmCLibList.get(k).Id, cTypeCsbm.CsbmCLibList.get(k).Adi);
                                            }
                                        }
                                    }
                                    cb_suSayacCsbm.ComboBoxDoldur();
                                } else {
                                    return;
                                }
                            }
                            sonSecim = i;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // A new street fetches its buildings by the street id and clears the building
                    // and unit lists, keeping only buildings whose ParentId matches.
                    sp_suSayacCsbm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        int sonSecim = 0;
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            cb_suSayacBina.Ekle(0, "Bina Seçiniz");
                            cb_suSayacBina.ComboBoxDoldur();
                            if (sonSecim != i) {
                                long deger = cb_suSayacCsbm.SecilenIdGoster();
                                yeniIs_numCsbmId = deger;
                                YeniIsEmriGType gTypeBina = new YeniIsEmriGType();
                                YeniIsEmriCType cTypeBina = new YeniIsEmriCType();
                                gTypeBina.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                gTypeBina.Guvenlik.Sifre = GlobalCL.Sifre;
                                gTypeBina.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                gTypeBina.Id = yeniIs_numCsbmId;
                                String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriBinaListesi";
                                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBina));
                                if (wsIstekSonucu.HataVarMi==false) {
                                    cTypeBina = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                                    cb_suSayacBina.Sil();
                                    cb_suSayacDaire.Sil();
                                    cb_suSayacBina.Ekle(0, "Bina Seçiniz");
                                    if (cTypeBina != null) {
                                        for (int k = 0; k < cTypeBina.BinaCLibList.size(); k++) {
                                            if (cTypeBina.BinaCLibList.get(k).ParentId == deger) {
                                                cb_suSayacBina.Ekle(cTypeBina.BinaCLibList.get(k).Id, cTypeBina.BinaCLibList.get(k).Adi);
                                            }
                                        }
                                    }
                                    cb_suSayacBina.ComboBoxDoldur();
                                } else {
                                    return;
                                }
                            }
                            sonSecim = i;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // A new building fetches its independent units. Unlike the levels above, every
                    // returned unit is added without a ParentId check.
                    sp_suSayacBina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        int sonSecim = 0;
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            cb_suSayacDaire.Ekle(0, "Konut Seçiniz");
                            cb_suSayacDaire.ComboBoxDoldur();
                            if (sonSecim != i) {
                                long deger = cb_suSayacBina.SecilenIdGoster();
                                yeniIs_numBinaId = deger;
                                YeniIsEmriGType gTypeBagimsizBolum = new YeniIsEmriGType();
                                YeniIsEmriCType cTypeBagimsizBolum = new YeniIsEmriCType();
                                gTypeBagimsizBolum.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                                gTypeBagimsizBolum.Guvenlik.Sifre = GlobalCL.Sifre;
                                gTypeBagimsizBolum.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                                gTypeBagimsizBolum.Id = yeniIs_numBinaId;
                                String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/isEmri/BelsoftMobilApiYeniIsEmriBagimsizBolumListesi";
                                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gTypeBagimsizBolum));
                                if (wsIstekSonucu.HataVarMi==false) {
                                    cTypeBagimsizBolum = new Gson().fromJson(wsIstekSonucu.GelenData, YeniIsEmriCType.class);
                                    cb_suSayacDaire.Sil();
                                    cb_suSayacDaire.Ekle(0, "Konut Seçiniz");
                                    if (cTypeBagimsizBolum != null) {
                                        for (int k = 0; k < cTypeBagimsizBolum.BagimsizBolCLibList.size(); k++) {
                                            cb_suSayacDaire.Ekle(cTypeBagimsizBolum.BagimsizBolCLibList.get(k).Id, cTypeBagimsizBolum.BagimsizBolCLibList.get(k).Adi);
                                        }
                                    }
                                    cb_suSayacDaire.ComboBoxDoldur();
                                } else {
                                    return;
                                }
                            }
                            sonSecim = i;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // The unit spinner ends the chain, so its listener only records the chosen id
                    // and fetches nothing.
                    sp_suSayacDaire.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            long deger = cb_suSayacDaire.SecilenIdGoster();
                            yeniIs_numBagimsizBolId = deger;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // Reached only after the district list was bound and all address listeners
                    // were set, which Kayit relies on when it reads the address spinners.
                    AdresDolduMu = true;
                }
            } else {
                AdresDolduMu = false;
            }
        }
        // Brand and model come from local tables, so they are filled with or without a connection.
        DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);
        dbSu_baslangic_sayacMarka.TabloCreate(false);
        dbSu_baslangic_sayacMarka.close();

        DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel= new DbSu_Baslangic_SayacModel(pActivity);
        dbSu_baslangic_sayacModel.TabloCreate(false);
        dbSu_baslangic_sayacModel.close();


        List<SuHavuz_BaslangicCL> list_SayacMarka= dbSu_baslangic_sayacMarka.OkuListe();
        List<SuHavuz_BaslangicCL> list_SayacModel= dbSu_baslangic_sayacModel.OkuListe();

        cb_suSayacSayacMarka.Sil();
        cb_suSayacSayacMarka.Ekle(0,"Seçiniz");
        for(int i=0; i < list_SayacMarka.size(); i++){
            cb_suSayacSayacMarka.Ekle(list_SayacMarka.get(i).Id,list_SayacMarka.get(i).Adi);
        }
        cb_suSayacSayacMarka.ComboBoxDoldur();
        // The selected id is read only when the table had rows. With an empty table,
        // yeniIs_sayacMarka keeps its earlier static value.
        if(list_SayacMarka.size()>0) {
            yeniIs_sayacMarka = cb_suSayacSayacMarka.SecilenIdGoster();
        }

        cb_suSayacSayacModel.Sil();
        cb_suSayacSayacModel.Ekle(0,"Seçiniz");

        // The model list is filtered by MarkaId against the brand selected right after filling.
        // The brand listener repeats the same filtering whenever the brand changes.
        for(int i=0; i < list_SayacModel.size(); i++){
            if(list_SayacModel.get(i).MarkaId == yeniIs_sayacMarka) {
                cb_suSayacSayacModel.Ekle(list_SayacModel.get(i).Id, list_SayacModel.get(i).Adi);
            }
        }

        cb_suSayacSayacModel.ComboBoxDoldur();

        // Uses the same sonSecim guard as the address chain, so the model list is rebuilt only
        // when the brand position changes. SayacMarkaModelArama relies on this rebuild before it
        // selects a model.
        sp_suSayacSayacMarka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int sonSecim = 0;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sonSecim != i) {
                    long deger= cb_suSayacSayacMarka.SecilenIdGoster();
                    yeniIs_sayacMarka = deger;
                    cb_suSayacSayacModel.Sil();
                    cb_suSayacSayacModel.Ekle(0,"Seçiniz");
                    for(int z=0; z < list_SayacModel.size(); z++){
                        if(list_SayacModel.get(z).MarkaId == yeniIs_sayacMarka) {
                            cb_suSayacSayacModel.Ekle(list_SayacModel.get(z).Id, list_SayacModel.get(z).Adi);
                        }
                    }
                    cb_suSayacSayacModel.ComboBoxDoldur();
                }
                sonSecim = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Records whichever model is chosen, the placeholder included, into the static id that
        // Kayit saves.
        sp_suSayacSayacModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                long deger= cb_suSayacSayacModel.SecilenIdGoster();
                yeniIs_sayacModel = deger;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        DbSu_Baslangic_HizmetTuru dbSu_baslangic_hizmetTuru= new DbSu_Baslangic_HizmetTuru(pActivity);
        dbSu_baslangic_hizmetTuru.TabloCreate(false);
        dbSu_baslangic_hizmetTuru.close();

        DbSu_Baslangic_HizmetKonu dbSu_baslangic_hizmetKonu = new DbSu_Baslangic_HizmetKonu(pActivity);
        dbSu_baslangic_hizmetKonu.TabloCreate(false);
        dbSu_baslangic_hizmetKonu.close();


        // Service types are read through OkuListeTur with a fixed argument. Topics are read in
        // full and filtered in memory by HizmetTuruId.
        List<SuHavuz_BaslangicCL> list_HizmetTuru= dbSu_baslangic_hizmetTuru.OkuListeTur(1);
        List<SuHavuz_BaslangicCL> list_HizmetKonu= dbSu_baslangic_hizmetKonu.OkuListe();

        cb_suSayacHizmetTuru.Sil();
        cb_suSayacHizmetTuru.Ekle(0,"Seçiniz");

        for(int i=0; i < list_HizmetTuru.size(); i++){
            cb_suSayacHizmetTuru.Ekle(list_HizmetTuru.get(i).Id,list_HizmetTuru.get(i).Adi);
        }

        cb_suSayacHizmetTuru.ComboBoxDoldur();
        if(list_HizmetTuru.size()>0) {
            yeniIs_isTuruId = cb_suSayacHizmetTuru.SecilenIdGoster();
        }

        cb_suSayacHizmetKonu.Sil();
        cb_suSayacHizmetKonu.Ekle(0,"Seçiniz");
        for(int i=0; i < list_HizmetKonu.size(); i++){
            // Keeps only the topics whose HizmetTuruId matches the service type selected right
            // after filling.
            if(list_HizmetKonu.get(i).HizmetTuruId == yeniIs_isTuruId) {
                cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(i).Id, list_HizmetKonu.get(i).Adi);
            }
        }
        cb_suSayacHizmetKonu.ComboBoxDoldur();

        // Same guard as the brand listener: a changed service type rebuilds the topic list from
        // list_HizmetKonu, which was read once above.
        sp_suSayacHizmetTuru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int sonSecim = 0;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sonSecim != i) {
                    long deger= cb_suSayacHizmetTuru.SecilenIdGoster();
                    yeniIs_isTuruId = deger;
                    cb_suSayacHizmetKonu.Sil();
                    cb_suSayacHizmetKonu.Ekle(0,"Seçiniz");
                    for(int z=0; z < list_HizmetKonu.size(); z++){
                        if(list_HizmetKonu.get(z).HizmetTuruId == yeniIs_isTuruId) {
                            cb_suSayacHizmetKonu.Ekle(list_HizmetKonu.get(z).Id, list_HizmetKonu.get(z).Adi);
                        }
                    }
                    cb_suSayacHizmetKonu.ComboBoxDoldur();
                }
                sonSecim = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Kayit refuses to save while this id is 0, so a topic must be chosen, and it can only be
        // chosen after the type has filled the list.
        sp_suSayacHizmetKonu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                long deger= cb_suSayacHizmetKonu.SecilenIdGoster();
                yeniIs_isKonuId = deger;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Checks the form, builds the record and saves it. With a connection it posts the record in a
     * one-item list. If the request fails it stores the record locally instead; if the server
     * replies, it shows either the server's error or success. Without a connection it stores the
     * record locally. Every success path leaves the screen after two seconds.
     */
    public void Kayit(){
        // KentLong turns the two text fields into numbers, and the check below needs only one of
        // them to be non-zero. Example: subscriber 0 with meter 1234 passes, while both 0 stops
        // with a warning.
        long AboneNo = ObjeDonustur.KentLong(et_suSayacAboneNo.getText().toString());
        long SayacNo = ObjeDonustur.KentLong(et_suSayacSayacNo.getText().toString());
        String Aciklama = et_suSayacAciklama.getText().toString();

        if(AboneNo==0 && SayacNo==0){
            Common.MesajUyari(pActivity,"Uyarı","Abone No veya Sayaç No Giriniz");
            return;
        }

        // The static ids are checked rather than the spinners, so the values the selection
        // listeners last recorded decide.
        if(yeniIs_isTuruId==0){
            Common.MesajUyari(pActivity,"Uyarı Hizmet Türü","Hizmet Türü Boş Geçilemez");
            return;
        }

        if(yeniIs_isKonuId==0){
            Common.MesajUyari(pActivity,"Uyarı Hizmet Konusu","Hizmet Konusu Boş Geçilemez");
            return;
        }

        // Prepared up front because both the failed-request branch and the offline branch store
        // through this object and ask it for OkuSonId.
        DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);
        dbSu_sayacHavuzBaslik.close();

        SuSayacBaslikCL suSayacBaslikCL = new SuSayacBaslikCL();
        // The record takes the last known position held in GlobalCL, the same one the location
        // text opens.
        suSayacBaslikCL.XKoordinat = GlobalCL.xSonKonum;
        suSayacBaslikCL.YKoordinat = GlobalCL.ySonKonum;
        suSayacBaslikCL.AboneNo = AboneNo;
        suSayacBaslikCL.SayacNo = SayacNo;
        suSayacBaslikCL.Aciklama =Aciklama;
        // Every record made here gets the same status constants, source id 2 with source text
        // Mobil, KayitGonderildiMi 1 and YeniKayitMi 1. Only the form values, ids, photos and time
        // differ.
        suSayacBaslikCL.HavuzDurum = GlobalCL.SuHavuzDurumEkibeAtandi;
        suSayacBaslikCL.EkipDurum = GlobalCL.SuEkipDurumYeniIs;
        suSayacBaslikCL.OkumaPersonelId = GlobalCL.PersonelId;
        // Address ids are read from the spinners, not from the static yeniIs_num fields, and only
        // when the district list loaded. Otherwise the record keeps the defaults of
        // SuSayacBaslikCL.
        if(AdresDolduMu==true) {
            suSayacBaslikCL.NumIlceId = cb_suSayacIlce.SecilenIdGoster();
            suSayacBaslikCL.NumMahalleId = cb_suSayacMahalle.SecilenIdGoster();
            suSayacBaslikCL.NumCsbmId = cb_suSayacCsbm.SecilenIdGoster();
            suSayacBaslikCL.NumBinaId = cb_suSayacBina.SecilenIdGoster();
            suSayacBaslikCL.NumBagimsizBolumId = cb_suSayacDaire.SecilenIdGoster();
        }
        suSayacBaslikCL.KayitliSistemTarihi= Common.TarihSaatGetir();
        suSayacBaslikCL.KayitliPersonelId = GlobalCL.PersonelId;
        suSayacBaslikCL.EkipId = GlobalCL.EkipId;
        suSayacBaslikCL.GeldigiKaynakId = 2;
        suSayacBaslikCL.GeldigiKaynak = "Mobil";
        suSayacBaslikCL.KayitGonderildiMi =1;
        suSayacBaslikCL.HizmetTuruId = yeniIs_isTuruId;
        suSayacBaslikCL.HizmetKonuId = yeniIs_isKonuId;
        suSayacBaslikCL.SayacMarkaId = yeniIs_sayacMarka;
        suSayacBaslikCL.SayacModelId = yeniIs_sayacModel;
        // A photo is attached only while its slot flag is set, so a picture removed with delete is
        // left out. The text comes from resimler, which the done button fills.
        if(ImageViewItem1==true) suSayacBaslikCL.OkumaResimPath1 = resimler[0];
        if(ImageViewItem2==true) suSayacBaslikCL.OkumaResimPath2 = resimler[1];
        if(ImageViewItem3==true) suSayacBaslikCL.OkumaResimPath3 = resimler[2];
        if(ImageViewItem4==true) suSayacBaslikCL.OkumaResimPath4 = resimler[3];
        if(ImageViewItem5==true) suSayacBaslikCL.OkumaResimPath5 = resimler[4];
        suSayacBaslikCL.YeniKayitMi = 1;

        if(Common.InternetVarMi(pActivity)){
            SuSayacGType suSayacGType = new SuSayacGType();
            SuSayacCType suSayacCType = new SuSayacCType();
            suSayacGType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
            suSayacGType.Guvenlik.Sifre = GlobalCL.Sifre;
            suSayacGType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
            suSayacGType.EkipId = GlobalCL.EkipId;
            // The service takes a list, so the single record is wrapped in a new one-item list
            // together with the crew id and credentials.
            suSayacGType.SuSayacBaslikCLibList = new ArrayList<>();
            suSayacGType.SuSayacBaslikCLibList.add(suSayacBaslikCL);
            String WSAdresi = "http://"+GlobalCL.WSAdresi +"/api/SuSayac/BelsoftMobilApiSuSayacKayit";
            WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(suSayacGType));
            // A failed request falls back to the offline save. The record takes the id from
            // OkuSonId, the send flag in GlobalCL is raised, and the user sees the same success
            // message before GeriButon runs 2000 ms later.
            if (wsIstekSonucu.HataVarMi==true) {
                GlobalCL.OkumaVerileriGondermeDegisken = true;
                suSayacBaslikCL.Id = dbSu_sayacHavuzBaslik.OkuSonId();
                dbSu_sayacHavuzBaslik.OfflineKayit(suSayacBaslikCL);
                Common.MesajOlumluSonuc(pActivity,"Yeni İş Emri Başarıyla Eklendi");
                handler.postDelayed(new Runnable() {
                    public void run() {
                        GeriButon();
                    }
                }, 2000);
                return;
            }
            // Reached only when the request itself succeeded. The send flag is raised before the
            // reply's error code is checked, so it is set whether or not the server accepted the
            // record.
            suSayacCType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacCType.class);
            GlobalCL.OkumaVerileriGondermeDegisken = true;
            // A positive HataKodu is logged under the sayaç source id and shown. The screen stays
            // open for another try, and nothing is stored locally in this case.
            if (suSayacCType.GeriBildirim.HataKodu > 0) {

                MobilHataCL mobilHataCL = new MobilHataCL();
                mobilHataCL.Kodu = suSayacCType.GeriBildirim.HataKodu;
                mobilHataCL.Aciklama = suSayacCType.GeriBildirim.HataAciklama;
                mobilHataCL.GeldigiYerId = GlobalCL.hataSayac;
                Common.MobilHataKaydet(pActivity, mobilHataCL);

                Common.MesajUyari(pActivity, "uyarı", suSayacCType.GeriBildirim.HataAciklama);
            } else {
                Common.MesajOlumluSonuc(pActivity, "Yeni İş Emri Başarıyla Eklendi");
                // A new local Handler hides the field of the same name. Its runnable opens
                // SuSayacListesi and finishes this screen two seconds after the message.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        try {
                             Intent intent = new Intent(pActivity, SuSayacListesi.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception ex) {
                        }
                    }
                };
                handler.postDelayed(r, 2000);
            }
        }
        else{
            // Without a connection, the record is stored locally under the id OkuSonId returns.
            // This branch leaves the GlobalCL send flag unchanged.
            suSayacBaslikCL.Id = dbSu_sayacHavuzBaslik.OkuSonId();
            dbSu_sayacHavuzBaslik.OfflineKayit(suSayacBaslikCL);
            Common.MesajOlumluSonuc(pActivity,"Yeni İş Emri Başarıyla Eklendi");
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run()
                {
                    try{
                        Intent intent = new Intent(pActivity,  SuSayacListesi.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception ex){
                    }
                }
            };
            handler.postDelayed(r, 2000);
        }
    }

    /**
     * Looks up the typed meter number on the server and presets brand and model. A single match is
     * applied directly. Several matches open a picker whose entries carry the model id and show
     * brand and model names read from the local tables. Brand is set first because its listener
     * rebuilds the model list, and the model is selected after a short delay.
     */
    public void SayacMarkaModelArama() {
        ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
        try {
            // A meter number of 0 or less stops with a warning and sends no request.
            if (ObjeDonustur.KentLong(et_suSayacSayacNo.getText().toString()) > 0) {
                SuSayacFiltreleGType gType = new SuSayacFiltreleGType();
                SuSayacFiltreleCType cType = new SuSayacFiltreleCType();
                gType.Guvenlik.PersonelKodu = GlobalCL.PersonelKodu;
                gType.Guvenlik.Sifre = GlobalCL.Sifre;
                gType.Guvenlik.GuvenlikKodu = GlobalCL.GuvenlikKodu;
                gType.EkipId = GlobalCL.EkipId;
                gType.SayacNo = ObjeDonustur.KentLong(et_suSayacSayacNo.getText().toString());
                gType.IslemKontrol = true;
                String WSAdresi="http://" +GlobalCL.WSAdresi +"/api/SuSayac/BelsoftMobilApiSuSayacSayacArama";
                WSIstekSonucu wsIstekSonucu = Common.WSIstek(pActivity, WSAdresi, new Gson().toJson(gType));
                // When HataVarMi is true the method shows no message and only dismisses the
                // progress dialog in finally.
                if (wsIstekSonucu.HataVarMi == false) {
                    cType = new Gson().fromJson(wsIstekSonucu.GelenData, SuSayacFiltreleCType.class);
                    if (cType.SuSayacCLibList.size() > 0) {
                        DbSu_Baslangic_SayacMarka dbSu_baslangic_sayacMarka = new DbSu_Baslangic_SayacMarka(pActivity);
                        dbSu_baslangic_sayacMarka.TabloCreate(false);
                        dbSu_baslangic_sayacMarka.close();

                        DbSu_Baslangic_SayacModel dbSu_baslangic_sayacModel= new DbSu_Baslangic_SayacModel(pActivity);
                        dbSu_baslangic_sayacModel.TabloCreate(false);
                        dbSu_baslangic_sayacModel.close();
                        // More than one match needs a choice from the user. Exactly one match
                        // skips the dialog and goes to the else branch.
                        if (cType.SuSayacCLibList.size() > 1) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_abys_havuz_sayaclar, null);
                            dialogBuilder.setView(dialogView);
                            final AlertDialog alertDialog = dialogBuilder.create();
                            alertDialog.show();
                            Button btnSayacSec = dialogView.findViewById(R.id.btnSayacSec);
                            Button btnSayacKapat = dialogView.findViewById(R.id.btnSayacKapat);
                            Spinner sp_Sayaclar = dialogView.findViewById(R.id.sp_Sayaclar);
                            ComboBox cb_Sayaclar = new ComboBox(pActivity, sp_Sayaclar);
                            cb_Sayaclar.Sil();
                            cb_Sayaclar.Ekle(0, "Seçiniz");
                            for (int i = 0; i < cType.SuSayacCLibList.size(); i++) {
                                // Each label is built from the local tables: the model row gives
                                // the brand id and the model name, and the brand row gives the
                                // brand name. The entry id is the model id, which btnSayacSec
                                // reads back.
                                long MarkaId = dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(i).ModelId).MarkaId;
                                String sayacMarkaBilgi = dbSu_baslangic_sayacMarka.OkuId(MarkaId).Adi;
                                String sayacModelBilgi = dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(i).ModelId).Adi;
                                cb_Sayaclar.Ekle(cType.SuSayacCLibList.get(i).ModelId, sayacMarkaBilgi +" " + sayacModelBilgi);
                            }
                            cb_Sayaclar.ComboBoxDoldur();

                            btnSayacSec.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Id 0 belongs to the placeholder, so only a real entry goes
                                    // on; otherwise a warning is shown and the picker stays open.
                                    if (cb_Sayaclar.SecilenIdGoster() > 0) {
                                        long ModelId = cb_Sayaclar.SecilenIdGoster();
                                        long MarkaId = dbSu_baslangic_sayacModel.OkuId(ModelId).MarkaId;
                                        cb_suSayacSayacMarka.SecById(MarkaId);
                                        handler = new Handler();
                                        // the model list is refilled by the brand listener, so select the model after a delay
                                        final Runnable r = new Runnable() {
                                            public void run() {
                                                try {
                                                    cb_suSayacSayacModel.SecById(ModelId);
                                                    alertDialog.dismiss();
                                                } catch (Exception ex) {

                                                }
                                            }
                                        };
                                        // The picker closes only inside the runnable, after the
                                        // model has been selected, so it stays open for that
                                        // second.
                                        handler.postDelayed(r, 1000);
                                    } else {
                                        Common.MesajUyari(pActivity, "Seçim", "Sayaç Seçilmedi");
                                    }
                                }
                            });
                            // Closes the picker without changing brand or model.
                            btnSayacKapat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            {
                                // Single match: the brand comes from the local model row found by
                                // the match's ModelId.
                                cb_suSayacSayacMarka.SecById(dbSu_baslangic_sayacModel.OkuId(cType.SuSayacCLibList.get(0).ModelId).MarkaId);
                                handler = new Handler();
                                // Copied into a final local because cType is assigned more than
                                // once above, so the anonymous Runnable cannot read it directly.
                                final SuSayacFiltreleCType finalCType1 = cType;
                                final Runnable r = new Runnable() {
                                    public void run() {
                                        try {
                                            // Selects by the Id of the local model row found for
                                            // the reply's ModelId. Any error in the lookup or
                                            // selection is dropped without a message.
                                            cb_suSayacSayacModel.SecById(dbSu_baslangic_sayacModel.OkuId(finalCType1.SuSayacCLibList.get(0).ModelId).Id);
                                        } catch (Exception ex) {
                                        }
                                    }
                                };
                                handler.postDelayed(r, 100);
                            }
                        }
                    } else {
                        // The request succeeded but returned an empty list, so the user is told no
                        // meter is registered.
                        Common.MesajUyari(pActivity, "Sayaç Bilgi", "Sistemde Kayıtlı Sayaç Bulunamadı");
                    }
                }
            } else {
                Common.MesajUyari(pActivity, "Sayaç No", "Sayaç No Giriniz");
            }
        }
        catch (Exception ex){
            // Any exception during the request, the parsing or the local lookups ends in one
            // generic warning.
            Common.MesajUyari(pActivity, "uyarı", "Arama İşlemi Başarısız Oldu.");
        }
        finally {
           // Runs on every path, including the early warnings and the return without a message.
           progressDialog.dismiss();
        }
    }
    /**
     * Sets the flag of slot pId to pDurum, and ids outside 1 to 5 change nothing. Example: (true,
     * 3) sets ImageViewItem3, so the next tap on thumbnail 3 in editable mode previews instead of
     * opening the camera.
     */
    public void ResimAktifPasifYap(boolean pDurum,long pId){
        if(pDurum==true) {
            if(pId==1) ImageViewItem1=true;
            else if(pId==2) ImageViewItem2=true;
            else if(pId==3) ImageViewItem3=true;
            else if(pId==4) ImageViewItem4=true;
            else if(pId==5) ImageViewItem5=true;
        }else {
            if(pId==1) ImageViewItem1=false;
            else if(pId==2) ImageViewItem2=false;
            else if(pId==3) ImageViewItem3=false;
            else if(pId==4) ImageViewItem4=false;
            else if(pId==5) ImageViewItem5=false;
        }
    }
    /**
     * Records the slot first, so the result and a later delete know which slot is meant. It then
     * either requests the camera permission or starts the capture activity. When the permission is
     * missing this call does not start the camera.
     */
    public void KameraAc(long pId) {
        aktifImageButon = pId;
        if (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);
            } else {
                ActivityCompat.requestPermissions(pActivity,
                        new String[]{Manifest.permission.CAMERA},
                        kameraPermissionCode);
            }
        } else {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small preview bitmap in the
            // result extras under data, which onActivityResult reads.
            Intent kamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(kamera, kameraPermissionCode);
        }
    }
    /**
     * Accepts only a successful result for the camera request code. A cancelled capture leaves the
     * slot empty and its flag false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == kameraPermissionCode && resultCode == RESULT_OK) {
            try {
                imageUrl = data.getData();
                Bitmap image = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Draws into the thumbnail chosen before KameraAc and into the large preview, both
                // views of the photo dialog that is still open.
                aktifImageView.setImageBitmap(image);
                iv_ResimEkleBuyuk.setImageBitmap(image);
                ProgressDialog progressDialog = Common.MesajYazisizBilgiGoster(pActivity);
                Handler handlerSplash = new Handler(Looper.myLooper());
                // The slot is marked filled one second later through ResimAktifPasifYap, using
                // aktifImageButon as KameraAc left it.
                handlerSplash.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ResimAktifPasifYap(true,aktifImageButon);
                        progressDialog.dismiss();
                    }
                }, 1000);

            } catch (Exception e) {
                // A failed read of the result, for example missing extras, is only printed, and
                // the slot stays unflagged.
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Starts SuSayacListesi anew and finishes this screen. Leaving through the back icon, the back
     * key or a save therefore always lands on the list.
     */
    public void GeriButon(){
        Intent intent = new Intent(pActivity, SuSayacListesi.class);
        startActivity(intent);
        finish();
    }
    /**
     * The back key goes to GeriButon and is reported as not handled by returning false. Every
     * other key returns true, so it counts as consumed and never reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GeriButon();
            return false;
        }
        return true;
    }
}
