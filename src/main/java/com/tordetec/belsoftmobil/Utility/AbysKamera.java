/*
 * Takes up to five photos with the back camera for one of four kinds of record and shows them as
 * thumbnails in five slots. It stores each photo's file path twice: on the in-memory record
 * object, and through the matching database helper's OkumaResimPathGuncelle. The constructor fixes
 * the record and _SayfaId. onViewCreated then wires the buttons, starts the camera through
 * KameraAc and loads the saved thumbnails, and the capture callback writes each new photo into the
 * first empty slot. The field aktifImageButon (slot 1 to 5) is shared by every handler,
 * ButonAktifImage highlights it, and BuyukResimAc opens a larger view of one slot with previous
 * and next navigation. The host activity must implement NoticeDialogListener, because the done
 * button reports through it.
 */
package com.tordetec.belsoftmobil.Utility;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.common.util.concurrent.ListenableFuture;
import com.tordetec.belsoftmobil.DataBase.DbSu_KacakHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_OkumaDetay;
import com.tordetec.belsoftmobil.DataBase.DbSu_SayacHavuzBaslik;
import com.tordetec.belsoftmobil.DataBase.DbSu_YasalTakipHavuzBaslik;
import com.tordetec.belsoftmobil.R;
import com.tordetec.belsoftmobil.SuKacak.CLib.SuKacakBaslikCL;
import com.tordetec.belsoftmobil.SuOkuma.CLib.SuOkumaDetayCL;
import com.tordetec.belsoftmobil.SuSayac.CLib.SuSayacBaslikCL;
import com.tordetec.belsoftmobil.SuYasalTakip.CLib.SuYasalTakipBaslikCL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * All state lives on this fragment instance: the record, the selected slot and the bound camera.
 * Every handler reads and writes these same fields on the main thread, so no locking is used.
 */
public class AbysKamera extends DialogFragment {
    private String TAG = "Camera Activity";

    //Nesnelerin Tanimlanmasi
    Dialog dialog = null;

    //Resim Yeri
    ImageView iv_ResimEkle1;
    ImageView iv_ResimEkle2;
    ImageView iv_ResimEkle3;
    ImageView iv_ResimEkle4;
    ImageView iv_ResimEkle5;

    //btn
    Button btn_resimEklemeBitti;
    /**
     * These three are ImageViews used as buttons. Each gives press feedback by changing its color
     * filter and restoring it from a Handler after a short delay.
     */
    ImageView btn_resimSil;
    ImageView btn_resimGoster;
    ImageView btn_kameraFlash;

    //Kamera
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private PreviewView previewView;
    /**
     * The capture button. It is looked up and given its click handler only after the camera
     * provider future completes, because the handler needs the ImageCapture built at that point.
     */
    ImageView btn;
    private File outputDirectory;
    /**
     * Stays null until binding in KameraAc succeeds. The flash handler dereferences it inside a
     * try, so a tap before binding ends in the catch.
     */
    Camera cam = null;
    /**
     * Set from the provider future. The done button calls unbindAll on it, and while it is still
     * null that call throws inside the done handler's try.
     */
    ProcessCameraProvider cameraProvider=null;
    /**
     * The enlarged-image dialog that is currently showing. The previous, next and close handlers
     * dismiss it before a new one is built, so only one is shown at a time.
     */
    AlertDialog buyukResim = null;

    /**
     * The selected slot, from 1 to 5. onViewCreated overwrites the constructor's value with the
     * first empty slot of the record and keeps it only when all five slots hold a path. Delete and
     * show act on this slot, and capture uses it only when no slot is empty.
     */
    public long aktifImageButon = 0;

    /**
     * Defaults so that the four record fields are never null. Only the one matching _SayfaId is
     * replaced by the constructor, and only that one is read.
     */
    SuSayacBaslikCL _suSayacBaslik = new SuSayacBaslikCL();
    SuKacakBaslikCL _suKacakBaslik = new SuKacakBaslikCL();
    SuYasalTakipBaslikCL _suYasalTakipBaslik = new SuYasalTakipBaslikCL();
    SuOkumaDetayCL _suOkumaDetay = new SuOkumaDetayCL();
    /**
     * Stays 0 when the fragment is built through the no-argument constructor, and onViewCreated
     * treats that value as having no record.
     */
    long _SayfaId = 0;

    /**
     * Used to create the database helper, to show the progress dialog and to inflate the
     * enlarged-image layout. It is set only by the four record constructors.
     */
    AppCompatActivity pActivity;

    DbSu_KacakHavuzBaslik dbSu_kacakHavuzBaslik;
    DbSu_OkumaDetay dbSu_baslangic_okumaDetay;
    DbSu_SayacHavuzBaslik dbSu_sayacHavuzBaslik;
    DbSu_YasalTakipHavuzBaslik dbSu_yasalTakipHavuzBaslik;

    //Butonlar Ve Fonksiyonlar
    public interface NoticeDialogListener {
        /**
         * Called from the done button after the camera use cases are unbound. The handler does not
         * call dismiss itself, so closing the dialog is left to this method's implementation.
         */
        void OnDialogKapat(DialogFragment dialog);
    }

    /**
     * Assigned in onAttach from the host context.
     */
    NoticeDialogListener listener;

    /**
     * Each constructor selects the record type through _SayfaId: 1 OkumaDetay, 2 SayacHavuz, 3
     * KacakHavuz, 4 YasalTakipHavuz. Only the matching database helper is created, so the others
     * stay null, and every branch must check _SayfaId before using one. The constructor without a
     * record is the fragment manager's, when it restores the dialog after a rotation.
     */
    public AbysKamera() {
    }
    public AbysKamera(AppCompatActivity activityObj,SuKacakBaslikCL suKacakBaslikCLib,long aktifImageButonIndex) {
        // The passed index is only a starting value, replaced in onViewCreated by the first empty
        // slot of the record unless all five slots are full.
        aktifImageButon = aktifImageButonIndex;
        // The record is kept by reference. The delete and capture handlers write new paths into
        // its fields, so the caller's object sees the same changes.
        _suKacakBaslik = suKacakBaslikCLib;
        pActivity = activityObj;

        // The helper gets the passed activity as its context and runs TabloCreate(false) here,
        // before any view exists. That way it is ready before the first delete or capture writes
        // through it.
        dbSu_kacakHavuzBaslik = new DbSu_KacakHavuzBaslik(pActivity);
        dbSu_kacakHavuzBaslik.TabloCreate(false);

        _SayfaId = 3;
    }
    public AbysKamera(AppCompatActivity activityObj,SuOkumaDetayCL suOkumaDetayCLib,long aktifImageButonIndex) {
        // Same starting-slot rule as the KacakHavuz constructor. Here the slot paths and the
        // delete permission come from the OkumaDetay record, whose gate is OkunduMu rather than
        // SonucDurumId.
        aktifImageButon = aktifImageButonIndex;
        _suOkumaDetay = suOkumaDetayCLib;
        pActivity = activityObj;

        dbSu_baslangic_okumaDetay = new DbSu_OkumaDetay(pActivity);
        dbSu_baslangic_okumaDetay.TabloCreate(false);

        _SayfaId = 1;
    }
    public AbysKamera(AppCompatActivity activityObj,SuSayacBaslikCL suSayacBaslikCLib,long aktifImageButonIndex) {
        // Same pattern as the other record constructors. The SayacHavuz record and helper are
        // used, and deletion is allowed only while SonucDurumId is 0.
        aktifImageButon = aktifImageButonIndex;
        _suSayacBaslik = suSayacBaslikCLib;
        pActivity = activityObj;

        dbSu_sayacHavuzBaslik = new DbSu_SayacHavuzBaslik(pActivity);
        dbSu_sayacHavuzBaslik.TabloCreate(false);

        _SayfaId = 2;
    }
    public AbysKamera(AppCompatActivity activityObj,SuYasalTakipBaslikCL suYasalTakipBaslikCLib,long aktifImageButonIndex) {
        // Same pattern again, for the YasalTakipHavuz record and helper, and deletion is likewise
        // gated on SonucDurumId being 0.
        aktifImageButon = aktifImageButonIndex;
        _suYasalTakipBaslik = suYasalTakipBaslikCLib;
        pActivity = activityObj;

        dbSu_yasalTakipHavuzBaslik = new DbSu_YasalTakipHavuzBaslik(pActivity);
        dbSu_yasalTakipHavuzBaslik.TabloCreate(false);

        _SayfaId = 4;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment system adds the returned view to
        // the dialog itself.
        View rootview = inflater.inflate(R.layout.dialog_resim_cekme_abys, container, false);
        return rootview;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must come before the dialog gets its content. onCreateDialog runs
        // before the fragment's view is placed in the dialog, so the title bar is removed in time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            // The context here is the host activity. A host that does not implement the interface
            // fails at attach time with a ClassCastException naming that context, instead of
            // failing later when the done button is pressed.
            listener = (NoticeDialogListener) context;
        }catch (ClassCastException e){
            throw new ClassCastException(getContext().toString() + " must implement NoticeDialogListener");
        }
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // Restored without its record (after a rotation): it closes, and the screen's camera button opens it again.
        if (_SayfaId == 0) {
            dismiss();
            return;
        }
        // All views are looked up before any listener is set or ButonAktifImage is called, because
        // that method touches all five slot views unconditionally.
        iv_ResimEkle1 = (ImageView)v.findViewById(R.id.iv_ResimEkle1);
        iv_ResimEkle2 = (ImageView)v.findViewById(R.id.iv_ResimEkle2);
        iv_ResimEkle3 = (ImageView)v.findViewById(R.id.iv_ResimEkle3);
        iv_ResimEkle4 = (ImageView)v.findViewById(R.id.iv_ResimEkle4);
        iv_ResimEkle5 = (ImageView)v.findViewById(R.id.iv_ResimEkle5);
        btn_resimEklemeBitti = (Button)v.findViewById(R.id.btn_resimEklemeBitti);
        btn_resimSil = (ImageView)v.findViewById(R.id.btn_resimSil);
        btn_resimGoster = (ImageView)v.findViewById(R.id.btn_resimGoster);
        btn_kameraFlash = (ImageView)v.findViewById(R.id.btn_kameraFlash);

        //buton resimBitti Tikladiginda
        btn_resimEklemeBitti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The camera use cases are released before the host is told to close. If the
                    // provider future has not completed yet, cameraProvider is null, the exception
                    // is swallowed, and the listener is not called.
                    btn_resimEklemeBitti.setBackgroundColor(Color.rgb(54,203,226));
                    cameraProvider.unbindAll();
                    listener.OnDialogKapat(AbysKamera.this);
                } catch (Exception e) {
                }
            }
        });

        // Deletes the photo in the selected slot only. The database value for that slot is set to
        // null, and the in-memory path becomes an empty string.
        btn_resimSil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Tiklandiginda Renk Degistir ve duzgun izlensin
                btn_resimSil.setColorFilter(Color.rgb(255,255,255));

                // Each record kind may lose a photo only while its status field is 0: OkunduMu for
                // readings, SonucDurumId for the other three. Any other value shows a long message
                // and changes nothing.
                if (_SayfaId == 1) {
                    if (_suOkumaDetay.OkunduMu ==0){
                        // The database receives null for the slot, but the in-memory field is set
                        // to an empty string below. Every later check calls trim() on these
                        // fields, and trim() on null would throw.
                        dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,null,(int)aktifImageButon);

                        if (aktifImageButon == 1) {
                            iv_ResimEkle1.setImageResource(R.drawable.icon_resimekle);
                            _suOkumaDetay.OkumaResimPath1 = "";
                        }
                        if (aktifImageButon == 2) {
                            iv_ResimEkle2.setImageResource(R.drawable.icon_resimekle);
                            _suOkumaDetay.OkumaResimPath2 = "";
                        }
                        if (aktifImageButon == 3) {
                            iv_ResimEkle3.setImageResource(R.drawable.icon_resimekle);
                            _suOkumaDetay.OkumaResimPath3 = "";
                        }
                        if (aktifImageButon == 4) {
                            iv_ResimEkle4.setImageResource(R.drawable.icon_resimekle);
                            _suOkumaDetay.OkumaResimPath4 = "";
                        }
                        if (aktifImageButon == 5) {
                            iv_ResimEkle5.setImageResource(R.drawable.icon_resimekle);
                            _suOkumaDetay.OkumaResimPath5 = "";
                        }
                        // After a deletion the selection moves to the highest-numbered slot that
                        // still has a path. For example, with slots 1, 2 and 4 filled, deleting 2
                        // selects 4. If no slot has a path, the selection stays on the slot just
                        // cleared.
                        if (!_suOkumaDetay.OkumaResimPath5.trim().equals("")) {
                            aktifImageButon = 5;
                        } else if (!_suOkumaDetay.OkumaResimPath4.trim().equals("")) {
                            aktifImageButon = 4;
                        } else if (!_suOkumaDetay.OkumaResimPath3.trim().equals("")) {
                            aktifImageButon = 3;
                        } else if (!_suOkumaDetay.OkumaResimPath2.trim().equals("")) {
                            aktifImageButon = 2;
                        } else if (!_suOkumaDetay.OkumaResimPath1.trim().equals("")) {
                            aktifImageButon = 1;
                        }
                        ButonAktifImage(aktifImageButon);
                    } else {
                        Common.MesajUzunGoster(getContext(),"Resim Silnemez");
                    }
                } else if (_SayfaId == 2) {
                    if (_suSayacBaslik.SonucDurumId == 0) {
                        dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,null,(int)aktifImageButon);

                        if (aktifImageButon == 1) {
                            iv_ResimEkle1.setImageResource(R.drawable.icon_resimekle);
                            _suSayacBaslik.OkumaResimPath1 = "";
                        }
                        if (aktifImageButon == 2) {
                            iv_ResimEkle2.setImageResource(R.drawable.icon_resimekle);
                            _suSayacBaslik.OkumaResimPath2 = "";
                        }
                        if (aktifImageButon == 3) {
                            iv_ResimEkle3.setImageResource(R.drawable.icon_resimekle);
                            _suSayacBaslik.OkumaResimPath3 = "";
                        }
                        if (aktifImageButon == 4) {
                            iv_ResimEkle4.setImageResource(R.drawable.icon_resimekle);
                            _suSayacBaslik.OkumaResimPath4 = "";
                        }
                        if (aktifImageButon == 5) {
                            iv_ResimEkle5.setImageResource(R.drawable.icon_resimekle);
                            _suSayacBaslik.OkumaResimPath5 = "";
                        }
                        if (!_suSayacBaslik.OkumaResimPath5.trim().equals("")) {
                            aktifImageButon = 5;
                        } else if (!_suSayacBaslik.OkumaResimPath4.trim().equals("")) {
                            aktifImageButon = 4;
                        } else if (!_suSayacBaslik.OkumaResimPath3.trim().equals("")) {
                            aktifImageButon = 3;
                        } else if (!_suSayacBaslik.OkumaResimPath2.trim().equals("")) {
                            aktifImageButon = 2;
                        } else if (!_suSayacBaslik.OkumaResimPath1.trim().equals("")) {
                            aktifImageButon = 1;
                        }
                        ButonAktifImage(aktifImageButon);
                    } else {
                        Common.MesajUzunGoster(getContext(),"Resim Silnemez");
                    }
                } else if (_SayfaId == 3) {
                    if (_suKacakBaslik.SonucDurumId == 0) {
                        dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,null,(int)aktifImageButon);

                        if (aktifImageButon == 1) {
                            iv_ResimEkle1.setImageResource(R.drawable.icon_resimekle);
                            _suKacakBaslik.OkumaResimPath1 = "";
                        }
                        if (aktifImageButon == 2) {
                            iv_ResimEkle2.setImageResource(R.drawable.icon_resimekle);
                            _suKacakBaslik.OkumaResimPath2 = "";
                        }
                        if (aktifImageButon == 3) {
                            iv_ResimEkle3.setImageResource(R.drawable.icon_resimekle);
                            _suKacakBaslik.OkumaResimPath3 = "";
                        }
                        if (aktifImageButon == 4) {
                            iv_ResimEkle4.setImageResource(R.drawable.icon_resimekle);
                            _suKacakBaslik.OkumaResimPath4 = "";
                        }
                        if (aktifImageButon == 5) {
                            iv_ResimEkle5.setImageResource(R.drawable.icon_resimekle);
                            _suKacakBaslik.OkumaResimPath5 = "";
                        }
                        if (!_suKacakBaslik.OkumaResimPath5.trim().equals("")) {
                            aktifImageButon = 5;
                        } else if (!_suKacakBaslik.OkumaResimPath4.trim().equals("")) {
                            aktifImageButon = 4;
                        } else if (!_suKacakBaslik.OkumaResimPath3.trim().equals("")) {
                            aktifImageButon = 3;
                        } else if (!_suKacakBaslik.OkumaResimPath2.trim().equals("")) {
                            aktifImageButon = 2;
                        } else if (!_suKacakBaslik.OkumaResimPath1.trim().equals("")) {
                            aktifImageButon = 1;
                        }
                        ButonAktifImage(aktifImageButon);
                    } else {
                        Common.MesajUzunGoster(getContext(),"Resim Silnemez");
                    }
                } else if (_SayfaId == 4) {
                    if (_suYasalTakipBaslik.SonucDurumId == 0) {
                        dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,null,(int)aktifImageButon);

                        if (aktifImageButon == 1) {
                            iv_ResimEkle1.setImageResource(R.drawable.icon_resimekle);
                            _suYasalTakipBaslik.OkumaResimPath1 = "";
                        }
                        if (aktifImageButon == 2) {
                            iv_ResimEkle2.setImageResource(R.drawable.icon_resimekle);
                            _suYasalTakipBaslik.OkumaResimPath2 = "";
                        }
                        if (aktifImageButon == 3) {
                            iv_ResimEkle3.setImageResource(R.drawable.icon_resimekle);
                            _suYasalTakipBaslik.OkumaResimPath3 = "";
                        }
                        if (aktifImageButon == 4) {
                            iv_ResimEkle4.setImageResource(R.drawable.icon_resimekle);
                            _suYasalTakipBaslik.OkumaResimPath4 = "";
                        }
                        if (aktifImageButon == 5) {
                            iv_ResimEkle5.setImageResource(R.drawable.icon_resimekle);
                            _suYasalTakipBaslik.OkumaResimPath5 = "";
                        }
                        if (!_suYasalTakipBaslik.OkumaResimPath5.trim().equals("")) {
                            aktifImageButon = 5;
                        } else if (!_suYasalTakipBaslik.OkumaResimPath4.trim().equals("")) {
                            aktifImageButon = 4;
                        } else if (!_suYasalTakipBaslik.OkumaResimPath3.trim().equals("")) {
                            aktifImageButon = 3;
                        } else if (!_suYasalTakipBaslik.OkumaResimPath2.trim().equals("")) {
                            aktifImageButon = 2;
                        } else if (!_suYasalTakipBaslik.OkumaResimPath1.trim().equals("")) {
                            aktifImageButon = 1;
                        }
                        ButonAktifImage(aktifImageButon);
                    } else {
                        Common.MesajUzunGoster(getContext(),"Resim Silnemez");
                    }
                }

                //Handler Calistir
                Handler handler = new Handler();
                // Restores the delete button's tint 125 ms after the press. The Handler is created
                // on the main thread, so the Runnable runs there too, and any failure, for example
                // after the view is gone, is swallowed.
                Runnable r = new Runnable() {
                    public void run() {
                        try {
                            btn_resimSil.setColorFilter(Color.rgb(255,77,77));
                        } catch (Exception e) {

                        }
                    }
                };
                handler.postDelayed(r, 125);
            }
        });

        btn_resimGoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grey tint as press feedback. The enlarged view opens for the selected slot, and
                // the white tint comes back after 250 ms.
                btn_resimGoster.setColorFilter(Color.rgb(153,153,153));
                BuyukResimAc(aktifImageButon);


                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        try {
                            btn_resimGoster.setColorFilter(Color.rgb(255,255,255));
                        } catch (Exception e) {

                        }
                    }
                };
                handler.postDelayed(r, 250);
            }
        });


        //Flash Ik Tiklandiginda
        final boolean[] flashDurum = {true};
        // flashDurum is a one-element array so the anonymous listener can change it. It starts
        // true, matching the torch that KameraAc switches on after binding and the white
        // background set below.
        btn_kameraFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each tap flips the stored state and sets the torch to match. The button
                    // background shows the state: white for on, transparent for off.
                    if(flashDurum[0] == true)
                    {
                        flashDurum[0] = false;
                        // On a camera without a flash unit the torch call is skipped, so only the
                        // button background changes.
                        if(cam.getCameraInfo().hasFlashUnit())
                        {
                            cam.getCameraControl().enableTorch(false);
                        }
                        btn_kameraFlash.setBackgroundColor(Color.TRANSPARENT);
                    }
                    else
                    {
                        flashDurum[0] = true;
                        if(cam.getCameraInfo().hasFlashUnit())
                        {
                            cam.getCameraControl().enableTorch(true);
                        }
                        btn_kameraFlash.setBackgroundColor(Color.rgb(255,255,255));
                    }
                }
                catch(Exception ex){
                }
            }
        });
        // The initial white background marks the torch as on, in line with flashDurum starting
        // true.
        btn_kameraFlash.setBackgroundColor(Color.rgb(255,255,255));




        //Resim Ekle1 Buton Secili Yapma
        iv_ResimEkle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a thumbnail only moves the selection used by delete and show. The
                // capture callback picks the first empty slot itself, so the selection decides
                // where a photo goes only when all five slots are full.
                aktifImageButon = 1;
                ButonAktifImage(aktifImageButon);
            }
        });

        //Resim Ekle2 Buton Secili Yapma
        iv_ResimEkle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aktifImageButon = 2;
                ButonAktifImage(aktifImageButon);
            }
        });

        //Resim Ekle3 Buton Secili Yapma
        iv_ResimEkle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aktifImageButon = 3;
                ButonAktifImage(aktifImageButon);
            }
        });

        //Resim Ekle4 Buton Secili Yapma
        iv_ResimEkle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aktifImageButon = 4;
                ButonAktifImage(aktifImageButon);
            }
        });

        //Resim Ekle5 Buton Secili Yapma
        iv_ResimEkle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aktifImageButon = 5;
                ButonAktifImage(aktifImageButon);
            }
        });


        //Kamera Kullanimi Tanimlama
        KameraAc(v);



        //Resimlerin DataBasede Kontrol Edilmesi ve resimlere Atama Yapilmasi


        try{
            // Thumbnails are decoded at one sixteenth of each side, a power of two that
            // BitmapFactory uses as given. A 4000x3000 photo therefore decodes to about 250x188
            // pixels, which keeps five thumbnails small in memory.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 16;

            // Only the branch for the current record kind runs. Each slot is decoded in its own
            // try, so a missing or unreadable file gives a null bitmap, and the exception from
            // compress leaves that slot's layout image in place without stopping the other slots.
            if (_SayfaId == 1) {
                if (!_suOkumaDetay.OkumaResimPath1.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath1,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle1.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suOkumaDetay.OkumaResimPath2.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath2,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle2.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suOkumaDetay.OkumaResimPath3.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath3,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle3.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suOkumaDetay.OkumaResimPath4.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath4,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle4.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suOkumaDetay.OkumaResimPath5.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suOkumaDetay.OkumaResimPath5,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle5.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }

                // The starting selection is the first slot without a path. For example, with paths
                // in slots 1 and 2 it becomes 3; with all five filled no branch matches, and the
                // constructor's index is kept.
                if (_suOkumaDetay.OkumaResimPath1.trim().equals("")) {
                    aktifImageButon = 1;
                } else if (_suOkumaDetay.OkumaResimPath2.trim().equals("")) {
                    aktifImageButon = 2;
                } else if (_suOkumaDetay.OkumaResimPath3.trim().equals("")) {
                    aktifImageButon = 3;
                } else if (_suOkumaDetay.OkumaResimPath4.trim().equals("")) {
                    aktifImageButon = 4;
                } else if (_suOkumaDetay.OkumaResimPath5.trim().equals("")) {
                    aktifImageButon = 5;
                }
            } else if (_SayfaId == 2) {
                if (!_suSayacBaslik.OkumaResimPath1.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suSayacBaslik.OkumaResimPath1,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle1.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suSayacBaslik.OkumaResimPath2.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suSayacBaslik.OkumaResimPath2,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle2.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suSayacBaslik.OkumaResimPath3.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suSayacBaslik.OkumaResimPath3,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle3.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suSayacBaslik.OkumaResimPath4.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suSayacBaslik.OkumaResimPath4,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle4.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suSayacBaslik.OkumaResimPath5.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suSayacBaslik.OkumaResimPath5,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle5.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }

                if (_suSayacBaslik.OkumaResimPath1.trim().equals("")) {
                    aktifImageButon = 1;
                } else if (_suSayacBaslik.OkumaResimPath2.trim().equals("")) {
                    aktifImageButon = 2;
                } else if (_suSayacBaslik.OkumaResimPath3.trim().equals("")) {
                    aktifImageButon = 3;
                } else if (_suSayacBaslik.OkumaResimPath4.trim().equals("")) {
                    aktifImageButon = 4;
                } else if (_suSayacBaslik.OkumaResimPath5.trim().equals("")) {
                    aktifImageButon = 5;
                }
            } else if (_SayfaId == 3) {
                if (!_suKacakBaslik.OkumaResimPath1.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath1,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle1.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suKacakBaslik.OkumaResimPath2.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath2,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle2.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suKacakBaslik.OkumaResimPath3.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath3,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle3.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suKacakBaslik.OkumaResimPath4.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath4,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle4.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suKacakBaslik.OkumaResimPath5.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suKacakBaslik.OkumaResimPath5,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle5.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }

                if (_suKacakBaslik.OkumaResimPath1.trim().equals("")) {
                    aktifImageButon = 1;
                } else if (_suKacakBaslik.OkumaResimPath2.trim().equals("")) {
                    aktifImageButon = 2;
                } else if (_suKacakBaslik.OkumaResimPath3.trim().equals("")) {
                    aktifImageButon = 3;
                } else if (_suKacakBaslik.OkumaResimPath4.trim().equals("")) {
                    aktifImageButon = 4;
                } else if (_suKacakBaslik.OkumaResimPath5.trim().equals("")) {
                    aktifImageButon = 5;
                }
            } else if (_SayfaId == 4) {
                if (!_suYasalTakipBaslik.OkumaResimPath1.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suYasalTakipBaslik.OkumaResimPath1,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle1.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suYasalTakipBaslik.OkumaResimPath2.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suYasalTakipBaslik.OkumaResimPath2,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle2.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suYasalTakipBaslik.OkumaResimPath3.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suYasalTakipBaslik.OkumaResimPath3,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle3.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suYasalTakipBaslik.OkumaResimPath4.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suYasalTakipBaslik.OkumaResimPath4,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle4.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }
                if (!_suYasalTakipBaslik.OkumaResimPath5.trim().equals("")) {
                    try{
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Bitmap bmp = BitmapFactory.decodeFile(_suYasalTakipBaslik.OkumaResimPath5,options);
                        bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                        iv_ResimEkle5.setImageBitmap(bmp);
                    } catch (Exception ex) {
                    }
                }

                if (_suYasalTakipBaslik.OkumaResimPath1.trim().equals("")) {
                    aktifImageButon = 1;
                } else if (_suYasalTakipBaslik.OkumaResimPath2.trim().equals("")) {
                    aktifImageButon = 2;
                } else if (_suYasalTakipBaslik.OkumaResimPath3.trim().equals("")) {
                    aktifImageButon = 3;
                } else if (_suYasalTakipBaslik.OkumaResimPath4.trim().equals("")) {
                    aktifImageButon = 4;
                } else if (_suYasalTakipBaslik.OkumaResimPath5.trim().equals("")) {
                    aktifImageButon = 5;
                }
            }
        } catch (Exception ex) {
        }
        // Highlights the slot chosen above. It runs after all thumbnails are set, and also after
        // an exception in the loading block, since that catch is empty.
        ButonAktifImage(aktifImageButon);
    }

    /**
     * Returns the app's internal files directory for the given context.
     */
    private File getOutputDirectory(Context contextObj) {
        return contextObj.getFilesDir();
    }

    /**
     * Rotates by alpha degrees around the origin. A null input gives null. createBitmap can hand
     * back the same instance, for example for a zero angle, and in that case the source must not
     * be recycled. Otherwise the source is recycled, so callers must use only the returned bitmap
     * afterwards.
     */
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {

            return newBM;
        }
        origin.recycle();
        return newBM;
    }



    /**
     * Sets up CameraX in three steps: the permission check, a link between the preview use case
     * and the PreviewView, and, once the provider future completes, binding of the use cases and
     * wiring of the capture button.
     */
    private void KameraAc(View view) {


        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

        // A result of -1 means PERMISSION_DENIED. The request goes to the host activity with
        // request code 0, and this method does not wait for the answer before it continues with
        // the camera setup.
        if (permission == -1) {
            ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},0);
        }

        outputDirectory = getOutputDirectory(getContext());

        previewView = view.findViewById(R.id.previewView);
        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The provider arrives asynchronously. The listener runs on the main executor, so the
        // binding and the view updates inside it happen on the main thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = cameraProviderFuture.get();

                    // The analysis use case asks for about 2000x2000 and keeps only the newest
                    // frame when frames arrive faster than they are consumed. CameraX may choose
                    // the nearest supported size.
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                            .setTargetResolution(new Size(2000,2000))
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build();

                    // The preview uses a 4:3 aspect ratio, and the back lens is required below.
                    Preview preview = new Preview.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .build();


                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();

                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // Capture asks for about 2000x2000 and takes the rotation of the display at
                    // setup time, so the saved JPEG is marked with the orientation the device had
                    // when the camera was bound.
                    final ImageCapture imageCapture = new ImageCapture.Builder()
                            .setTargetResolution(new Size(2000,2000))
                            .setTargetRotation(previewView.getDisplay().getRotation())
                            .build();

                    // Unbinding first clears any earlier binding on this provider. bindToLifecycle
                    // then ties capture, analysis and preview to the host activity, which the code
                    // casts from the context to a LifecycleOwner, so the camera stops and starts
                    // with that activity.
                    cameraProvider.unbindAll();
                    cam = cameraProvider.bindToLifecycle((LifecycleOwner) getContext(), cameraSelector, imageCapture,imageAnalysis, preview);

                    //Flash Acik Kapali Kontrolu
                    if(cam.getCameraInfo().hasFlashUnit())
                    {
                        // The torch is switched on right after binding, in line with the flash
                        // button's initial state.
                        cam.getCameraControl().enableTorch(true);
                    }




                    // The capture button gets its handler only now, because the handler captures
                    // the final imageCapture built above. Taps before the provider is ready do
                    // nothing.
                    btn = (ImageView)view.findViewById(R.id.btn_resimCek);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try
                            {
                                //Handler Calistir
                                btn.setColorFilter(Color.rgb(153,153,153));
                                Handler handler = new Handler();
                                Runnable r = new Runnable() {
                                    public void run() {
                                        try {
                                            btn.setColorFilter(Color.rgb(255,255,255));
                                        } catch (Exception e) {
                                        }
                                    }
                                };
                                handler.postDelayed(r, 125);

                                // Same 1/16 decode as the thumbnails loaded in onViewCreated,
                                // applied to the new photo inside the capture callback.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 16;

                                // The photo goes to the first external media directory of the app.
                                // Its name is a fixed prefix, the current time in milliseconds and
                                // a .jpg extension, so two captures within the same millisecond
                                // would get the same name.
                                final File photoOutput = new File(getContext().getExternalMediaDirs()[0], "Ornek Firma - "+System.currentTimeMillis() + ".jpg");

                                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoOutput).build();
                                // The callback runs on the main executor, so it can update the
                                // slot views and fields directly once the JPEG has been written.
                                imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(getContext()), new ImageCapture.OnImageSavedCallback() {
                                    @Override
                                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

                                        //Eger Bos Olanlari Kontrol Et
                                        if (_SayfaId == 1) {
                                            // The target slot is recomputed as the first empty one
                                            // for the record kind. For example, with slots 1 and 3
                                            // filled the photo goes to slot 2 whatever is
                                            // selected. Only when all five are full does the
                                            // current selection stay, and that slot's path is then
                                            // overwritten.
                                            if (_suOkumaDetay.OkumaResimPath1.trim().equals("")) {
                                                aktifImageButon = 1;
                                            } else if (_suOkumaDetay.OkumaResimPath2.trim().equals("")) {
                                                aktifImageButon = 2;
                                            } else if (_suOkumaDetay.OkumaResimPath3.trim().equals("")) {
                                                aktifImageButon = 3;
                                            } else if (_suOkumaDetay.OkumaResimPath4.trim().equals("")) {
                                                aktifImageButon = 4;
                                            } else if (_suOkumaDetay.OkumaResimPath5.trim().equals("")) {
                                                aktifImageButon = 5;
                                            }
                                        } else if (_SayfaId == 2) {
                                            if (_suSayacBaslik.OkumaResimPath1.trim().equals("")) {
                                                aktifImageButon = 1;
                                            } else if (_suSayacBaslik.OkumaResimPath2.trim().equals("")) {
                                                aktifImageButon = 2;
                                            } else if (_suSayacBaslik.OkumaResimPath3.trim().equals("")) {
                                                aktifImageButon = 3;
                                            } else if (_suSayacBaslik.OkumaResimPath4.trim().equals("")) {
                                                aktifImageButon = 4;
                                            } else if (_suSayacBaslik.OkumaResimPath5.trim().equals("")) {
                                                aktifImageButon = 5;
                                            }
                                        } else if (_SayfaId == 3) {
                                            if (_suKacakBaslik.OkumaResimPath1.trim().equals("")) {
                                                aktifImageButon = 1;
                                            } else if (_suKacakBaslik.OkumaResimPath2.trim().equals("")) {
                                                aktifImageButon = 2;
                                            } else if (_suKacakBaslik.OkumaResimPath3.trim().equals("")) {
                                                aktifImageButon = 3;
                                            } else if (_suKacakBaslik.OkumaResimPath4.trim().equals("")) {
                                                aktifImageButon = 4;
                                            } else if (_suKacakBaslik.OkumaResimPath5.trim().equals("")) {
                                                aktifImageButon = 5;
                                            }
                                        } else if (_SayfaId == 4) {
                                            if (_suYasalTakipBaslik.OkumaResimPath1.trim().equals("")) {
                                                aktifImageButon = 1;
                                            } else if (_suYasalTakipBaslik.OkumaResimPath2.trim().equals("")) {
                                                aktifImageButon = 2;
                                            } else if (_suYasalTakipBaslik.OkumaResimPath3.trim().equals("")) {
                                                aktifImageButon = 3;
                                            } else if (_suYasalTakipBaslik.OkumaResimPath4.trim().equals("")) {
                                                aktifImageButon = 4;
                                            } else if (_suYasalTakipBaslik.OkumaResimPath5.trim().equals("")) {
                                                aktifImageButon = 5;
                                            }
                                        }


                                        // Only the branch for the chosen slot runs. It stores the
                                        // absolute path through the helper, stores it on the
                                        // in-memory record, and then decodes the file into that
                                        // slot's thumbnail.
                                        if (aktifImageButon == 1)
                                        {
                                            String dosyaPath = "";
                                            if (_SayfaId == 1) {
                                                // The database is updated before the in-memory
                                                // field, both with the same absolute path. Both
                                                // copies must agree, because later opens of the
                                                // dialog load thumbnails from the record fields.
                                                dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suOkumaDetay.OkumaResimPath1 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suOkumaDetay.OkumaResimPath1;
                                            } else if (_SayfaId == 2) {
                                                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suSayacBaslik.OkumaResimPath1 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suSayacBaslik.OkumaResimPath1;
                                            } else if (_SayfaId == 3) {
                                                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suKacakBaslik.OkumaResimPath1 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suKacakBaslik.OkumaResimPath1;
                                            } else if (_SayfaId == 4) {
                                                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suYasalTakipBaslik.OkumaResimPath1 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath1;
                                            }

                                            // dosyaPath stays empty only when _SayfaId matches
                                            // none of the four kinds. In that case nothing is
                                            // stored or shown for this capture.
                                            if (!dosyaPath.trim().equals("")) {
                                                try{
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                                                    bmp.compress(Bitmap.CompressFormat.PNG,50,stream);
                                                    iv_ResimEkle1.setImageBitmap(bmp);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                        else if (aktifImageButon == 2)
                                        {
                                            // Slot 2 follows the same steps as slot 1: the path
                                            // goes to the helper and to OkumaResimPath2 of the
                                            // record kind in use, then the thumbnail is drawn.
                                            String dosyaPath = "";
                                            if (_SayfaId == 1) {
                                                dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suOkumaDetay.OkumaResimPath2 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suOkumaDetay.OkumaResimPath2;
                                            } else if (_SayfaId == 2) {
                                                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suSayacBaslik.OkumaResimPath2 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suSayacBaslik.OkumaResimPath2;
                                            } else if (_SayfaId == 3) {
                                                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suKacakBaslik.OkumaResimPath2 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suKacakBaslik.OkumaResimPath2;
                                            } else if (_SayfaId == 4) {
                                                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suYasalTakipBaslik.OkumaResimPath2 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath2;
                                            }

                                            if (!dosyaPath.trim().equals("")) {
                                                try{
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                                                    bmp.compress(Bitmap.CompressFormat.PNG,50,stream);
                                                    iv_ResimEkle2.setImageBitmap(bmp);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                        else if (aktifImageButon == 3)
                                        {
                                            // Slot 3, same steps, writing OkumaResimPath3 and the
                                            // third thumbnail.
                                            String dosyaPath = "";
                                            if (_SayfaId == 1) {
                                                dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suOkumaDetay.OkumaResimPath3 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suOkumaDetay.OkumaResimPath3;
                                            } else if (_SayfaId == 2) {
                                                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suSayacBaslik.OkumaResimPath3 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suSayacBaslik.OkumaResimPath3;
                                            } else if (_SayfaId == 3) {
                                                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suKacakBaslik.OkumaResimPath3 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suKacakBaslik.OkumaResimPath3;
                                            } else if (_SayfaId == 4) {
                                                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suYasalTakipBaslik.OkumaResimPath3 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath3;
                                            }

                                            if (!dosyaPath.trim().equals("")) {
                                                try{
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                                                    bmp.compress(Bitmap.CompressFormat.PNG,50,stream);
                                                    iv_ResimEkle3.setImageBitmap(bmp);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                        else if (aktifImageButon == 4)
                                        {
                                            // Slot 4, same steps, writing OkumaResimPath4 and the
                                            // fourth thumbnail.
                                            String dosyaPath = "";
                                            if (_SayfaId == 1) {
                                                dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suOkumaDetay.OkumaResimPath4 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suOkumaDetay.OkumaResimPath4;
                                            } else if (_SayfaId == 2) {
                                                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suSayacBaslik.OkumaResimPath4 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suSayacBaslik.OkumaResimPath4;
                                            } else if (_SayfaId == 3) {
                                                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suKacakBaslik.OkumaResimPath4 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suKacakBaslik.OkumaResimPath4;
                                            } else if (_SayfaId == 4) {
                                                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suYasalTakipBaslik.OkumaResimPath4 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath4;
                                            }

                                            if (!dosyaPath.trim().equals("")) {
                                                try{
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                                                    bmp.compress(Bitmap.CompressFormat.PNG,50,stream);
                                                    iv_ResimEkle4.setImageBitmap(bmp);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                        else if (aktifImageButon == 5)
                                        {
                                            // Slot 5, same steps. This is also the branch used
                                            // when all slots are full and slot 5 was selected.
                                            String dosyaPath = "";
                                            if (_SayfaId == 1) {
                                                dbSu_baslangic_okumaDetay.OkumaResimPathGuncelle(_suOkumaDetay.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suOkumaDetay.OkumaResimPath5 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suOkumaDetay.OkumaResimPath5;
                                            } else if (_SayfaId == 2) {
                                                dbSu_sayacHavuzBaslik.OkumaResimPathGuncelle(_suSayacBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suSayacBaslik.OkumaResimPath5 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suSayacBaslik.OkumaResimPath5;
                                            } else if (_SayfaId == 3) {
                                                dbSu_kacakHavuzBaslik.OkumaResimPathGuncelle(_suKacakBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suKacakBaslik.OkumaResimPath5 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suKacakBaslik.OkumaResimPath5;
                                            } else if (_SayfaId == 4) {
                                                dbSu_yasalTakipHavuzBaslik.OkumaResimPathGuncelle(_suYasalTakipBaslik.Id,photoOutput.getAbsolutePath(),(int)aktifImageButon);
                                                _suYasalTakipBaslik.OkumaResimPath5 = photoOutput.getAbsolutePath();
                                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath5;
                                            }

                                            if (!dosyaPath.trim().equals("")) {
                                                try{
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                                                    bmp.compress(Bitmap.CompressFormat.PNG,50,stream);
                                                    iv_ResimEkle5.setImageBitmap(bmp);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }

                                        // After a save the selection advances by one, capped at 5.
                                        // For example, saving into slot 3 selects 4, and saving
                                        // into 5 leaves 5. The next capture still recomputes the
                                        // first empty slot before it saves.
                                        aktifImageButon++;
                                        if(aktifImageButon > 5){aktifImageButon = 5;}
                                        ButonAktifImage(aktifImageButon);
                                    }


                                    // A failed capture leaves the record paths, the database and
                                    // the selection unchanged, and no message is shown.
                                    @Override
                                    public void onError(@NonNull ImageCaptureException exception) {
                                    }
                                });
                            }
                            catch(Exception ex){

                            }

                        }
                    });
                } catch (ExecutionException | InterruptedException e) {
                    // If the provider future fails or is interrupted, nothing is bound. cam and
                    // imageCapture are not set up, and the capture button never gets its handler.
                    e.printStackTrace();
                }
            }

        }, ContextCompat.getMainExecutor(getContext()));
    }


    /**
     * Gives the chosen slot a green background and makes the other four transparent. Any id
     * outside 1 to 5 leaves all five backgrounds as they were. The slot views must already be
     * bound.
     */
    public void ButonAktifImage(long id){
        if(id == 1)
        {
            iv_ResimEkle1.setBackgroundColor(Color.rgb(0, 153, 0));
            iv_ResimEkle2.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle3.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle4.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle5.setBackgroundColor(Color.TRANSPARENT);
        }
        else if(id == 2)
        {
            iv_ResimEkle2.setBackgroundColor(Color.rgb(0, 153, 0));
            iv_ResimEkle1.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle3.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle4.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle5.setBackgroundColor(Color.TRANSPARENT);
        }
        else if(id == 3)
        {
            iv_ResimEkle3.setBackgroundColor(Color.rgb(0, 153, 0));
            iv_ResimEkle1.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle2.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle4.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle5.setBackgroundColor(Color.TRANSPARENT);
        }
        else if(id == 4)
        {
            iv_ResimEkle4.setBackgroundColor(Color.rgb(0, 153, 0));
            iv_ResimEkle1.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle2.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle3.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle5.setBackgroundColor(Color.TRANSPARENT);
        }
        else if(id == 5)
        {
            iv_ResimEkle5.setBackgroundColor(Color.rgb(0, 153, 0));
            iv_ResimEkle1.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle2.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle3.setBackgroundColor(Color.TRANSPARENT);
            iv_ResimEkle4.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows the photo of one slot in a zoomable dialog. A progress dialog is shown first; the
     * enlarged dialog is built 100 ms later on the main thread, and the progress dialog is
     * dismissed by a second Runnable posted with the same delay just after.
     */
    public void BuyukResimAc(long aktifImageButonIndex){
        //MesajBekleDialogAc
        final ProgressDialog progressDialog;

        // The returned ProgressDialog is dismissed by both the catch and the finally block below.
        progressDialog = Common.MesajYazisizBilgiGoster(pActivity);

        try{
            //Handler Calistir
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View modalView = pActivity.getLayoutInflater().inflate(R.layout.dialog_resim_buyutme_okuma,null);
                    builder.setView(modalView);

                    SubsamplingScaleImageView iv_ResimBuyuk = (SubsamplingScaleImageView) modalView.findViewById(R.id.iv_ResimBuyuk);
                    ImageView btn_resimOnceki = (ImageView) modalView.findViewById(R.id.btn_resimOnceki);
                    ImageView btn_resimSonraki = (ImageView) modalView.findViewById(R.id.btn_resimSonraki);
                    Button btn_resimKapat = (Button) modalView.findViewById(R.id.btn_resimKapat);
                    TextView aktifImage = (TextView) modalView.findViewById(R.id.aktifImage);

                    String dosyaPath = "";

                    // The path defaults to slot 1 and is then replaced for an index from 1 to 5.
                    // Any other index shows slot 1.
                    if (_SayfaId == 1) {
                        dosyaPath = _suOkumaDetay.OkumaResimPath1;
                        if (aktifImageButonIndex == 1) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath1;
                        }
                        if (aktifImageButonIndex == 2) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath2;
                        }
                        if (aktifImageButonIndex == 3) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath3;
                        }
                        if (aktifImageButonIndex == 4) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath4;
                        }
                        if (aktifImageButonIndex == 5) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath5;
                        }
                    } else if (_SayfaId == 2) {
                        dosyaPath = _suSayacBaslik.OkumaResimPath1;
                        if (aktifImageButonIndex == 1) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath1;
                        }
                        if (aktifImageButonIndex == 2) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath2;
                        }
                        if (aktifImageButonIndex == 3) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath3;
                        }
                        if (aktifImageButonIndex == 4) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath4;
                        }
                        if (aktifImageButonIndex == 5) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath5;
                        }
                    } else if (_SayfaId == 3) {
                        dosyaPath = _suKacakBaslik.OkumaResimPath1;
                        if (aktifImageButonIndex == 1) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath1;
                        }
                        if (aktifImageButonIndex == 2) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath2;
                        }
                        if (aktifImageButonIndex == 3) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath3;
                        }
                        if (aktifImageButonIndex == 4) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath4;
                        }
                        if (aktifImageButonIndex == 5) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath5;
                        }
                    } else if (_SayfaId == 4) {
                        dosyaPath = _suYasalTakipBaslik.OkumaResimPath1;
                        if (aktifImageButonIndex == 1) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath1;
                        }
                        if (aktifImageButonIndex == 2) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath2;
                        }
                        if (aktifImageButonIndex == 3) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath3;
                        }
                        if (aktifImageButonIndex == 4) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath4;
                        }
                        if (aktifImageButonIndex == 5) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath5;
                        }
                    }
                    long aktifImageButonKontrol = aktifImageButonIndex;
                    // When the requested slot is empty, the view falls back exactly one slot,
                    // never below 1. For example, asking for slot 3 with slot 3 empty and slot 2
                    // filled shows slot 2 and labels it 2. If slot 2 is also empty, no dialog
                    // appears.
                    if (dosyaPath.trim().equals("") || dosyaPath.trim() == null) {

                        // The shared selection field is lowered together with the local index,
                        // without a call to ButonAktifImage. The thumbnail highlight therefore
                        // stays where it was.
                        aktifImageButon--;
                        if (aktifImageButon < 1) {
                            aktifImageButon = 1;
                        }
                        aktifImageButonKontrol--;
                        if (aktifImageButonKontrol < 1) {
                            aktifImageButonKontrol = 1;
                        }

                        if (_SayfaId == 1) {
                            dosyaPath = _suOkumaDetay.OkumaResimPath1;
                            if (aktifImageButonKontrol == 1) {
                                dosyaPath = _suOkumaDetay.OkumaResimPath1;
                            }
                            if (aktifImageButonKontrol == 2) {
                                dosyaPath = _suOkumaDetay.OkumaResimPath2;
                            }
                            if (aktifImageButonKontrol == 3) {
                                dosyaPath = _suOkumaDetay.OkumaResimPath3;
                            }
                            if (aktifImageButonKontrol == 4) {
                                dosyaPath = _suOkumaDetay.OkumaResimPath4;
                            }
                            if (aktifImageButonKontrol == 5) {
                                dosyaPath = _suOkumaDetay.OkumaResimPath5;
                            }
                        } else if (_SayfaId == 2) {
                            dosyaPath = _suSayacBaslik.OkumaResimPath1;
                            if (aktifImageButonKontrol == 1) {
                                dosyaPath = _suSayacBaslik.OkumaResimPath1;
                            }
                            if (aktifImageButonKontrol == 2) {
                                dosyaPath = _suSayacBaslik.OkumaResimPath2;
                            }
                            if (aktifImageButonKontrol == 3) {
                                dosyaPath = _suSayacBaslik.OkumaResimPath3;
                            }
                            if (aktifImageButonKontrol == 4) {
                                dosyaPath = _suSayacBaslik.OkumaResimPath4;
                            }
                            if (aktifImageButonKontrol == 5) {
                                dosyaPath = _suSayacBaslik.OkumaResimPath5;
                            }
                        } else if (_SayfaId == 3) {
                            dosyaPath = _suKacakBaslik.OkumaResimPath1;
                            if (aktifImageButonKontrol == 1) {
                                dosyaPath = _suKacakBaslik.OkumaResimPath1;
                            }
                            if (aktifImageButonKontrol == 2) {
                                dosyaPath = _suKacakBaslik.OkumaResimPath2;
                            }
                            if (aktifImageButonKontrol == 3) {
                                dosyaPath = _suKacakBaslik.OkumaResimPath3;
                            }
                            if (aktifImageButonKontrol == 4) {
                                dosyaPath = _suKacakBaslik.OkumaResimPath4;
                            }
                            if (aktifImageButonKontrol == 5) {
                                dosyaPath = _suKacakBaslik.OkumaResimPath5;
                            }
                        } else if (_SayfaId == 4) {
                            dosyaPath = _suYasalTakipBaslik.OkumaResimPath1;
                            if (aktifImageButonKontrol == 1) {
                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath1;
                            }
                            if (aktifImageButonKontrol == 2) {
                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath2;
                            }
                            if (aktifImageButonKontrol == 3) {
                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath3;
                            }
                            if (aktifImageButonKontrol == 4) {
                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath4;
                            }
                            if (aktifImageButonKontrol == 5) {
                                dosyaPath = _suYasalTakipBaslik.OkumaResimPath5;
                            }
                        }
                    }


                    // The enlarged dialog is built and shown only when a path was found. With no
                    // path, only the progress dialog appears, and the finally block dismisses it.
                    if (dosyaPath.length() > 0) {
                        try{
                            // The label shows the slot number actually displayed, which may be one
                            // lower than the one requested after the fallback above.
                            aktifImage.setText("" + aktifImageButonKontrol);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes at half of each side, a quarter of the pixels. For example,
                            // a 4000x3000 file gives 2000x1500, enough detail for the pan and zoom
                            // of SubsamplingScaleImageView.
                            options.inSampleSize = 2;

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            Bitmap bmp = BitmapFactory.decodeFile(dosyaPath,options);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            iv_ResimBuyuk.setImage(ImageSource.bitmap(bmp));
                        } catch (Exception ex) {
                        }



                        // Not cancelable, so back presses and outside touches do not close it.
                        // Only the close button and the previous and next handlers dismiss it.
                        buyukResim = builder.create();
                        buyukResim.setCancelable(false);
                        buyukResim.show();

                        btn_resimKapat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                buyukResim.dismiss();
                            }
                        });
                    }

                    //Onceki Resme Gecis
                    final long finalAktifImageButonKontrol = aktifImageButonKontrol;
                    // Steps one slot down and stops at 1. It does not check whether the target
                    // slot is empty, so the fallback in the next call may step down once more. For
                    // example, from slot 3 with slot 2 empty it shows slot 1.
                    btn_resimOnceki.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long aktifImageButonYeni = finalAktifImageButonKontrol - 1;
                            if (aktifImageButonYeni < 1) {
                                return;
                            }

                            try{
                                buyukResim.dismiss();
                                BuyukResimAc(aktifImageButonYeni);
                            } catch (Exception ex) {
                            }

                        }
                    });

                    //Sonraki Resme Gecis
                    btn_resimSonraki.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Steps one slot up and stops at 5. It returns without any change when
                            // the target slot has no path, so forward navigation stops at the
                            // first gap. For example, with slots 1, 2 and 4 filled, next from 2
                            // does nothing.
                            long aktifImageButonYeni = finalAktifImageButonKontrol + 1;
                            if (aktifImageButonYeni > 5) {
                                return;
                            }

                            try{
                                if (_SayfaId == 1) {
                                    if (aktifImageButonYeni == 1) {
                                        if (_suOkumaDetay.OkumaResimPath1.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 2) {
                                        if (_suOkumaDetay.OkumaResimPath2.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 3) {
                                        if (_suOkumaDetay.OkumaResimPath3.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 4) {
                                        if (_suOkumaDetay.OkumaResimPath4.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 5) {
                                        if (_suOkumaDetay.OkumaResimPath5.trim().equals("")) {
                                            return;
                                        }
                                    }
                                } else if (_SayfaId == 2) {
                                    if (aktifImageButonYeni == 1) {
                                        if (_suSayacBaslik.OkumaResimPath1.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 2) {
                                        if (_suSayacBaslik.OkumaResimPath2.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 3) {
                                        if (_suSayacBaslik.OkumaResimPath3.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 4) {
                                        if (_suSayacBaslik.OkumaResimPath4.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 5) {
                                        if (_suSayacBaslik.OkumaResimPath5.trim().equals("")) {
                                            return;
                                        }
                                    }
                                } else if (_SayfaId == 3) {
                                    if (aktifImageButonYeni == 1) {
                                        if (_suKacakBaslik.OkumaResimPath1.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 2) {
                                        if (_suKacakBaslik.OkumaResimPath2.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 3) {
                                        if (_suKacakBaslik.OkumaResimPath3.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 4) {
                                        if (_suKacakBaslik.OkumaResimPath4.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 5) {
                                        if (_suKacakBaslik.OkumaResimPath5.trim().equals("")) {
                                            return;
                                        }
                                    }
                                } else if (_SayfaId == 4) {
                                    if (aktifImageButonYeni == 1) {
                                        if (_suYasalTakipBaslik.OkumaResimPath1.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 2) {
                                        if (_suYasalTakipBaslik.OkumaResimPath2.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 3) {
                                        if (_suYasalTakipBaslik.OkumaResimPath3.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 4) {
                                        if (_suYasalTakipBaslik.OkumaResimPath4.trim().equals("")) {
                                            return;
                                        }
                                    } else if (aktifImageButonYeni == 5) {
                                        if (_suYasalTakipBaslik.OkumaResimPath5.trim().equals("")) {
                                            return;
                                        }
                                    }
                                }

                                // The current dialog is closed before the recursive call. Each
                                // step shows a new progress dialog and builds a new enlarged
                                // dialog with its own handlers.
                                buyukResim.dismiss();
                                BuyukResimAc(aktifImageButonYeni);
                            } catch (Exception ex) {
                            }

                        }
                    });
                }
            };

            // Posting with a 100 ms delay lets the progress dialog be shown before the decode runs
            // on the main thread.
            handler.postDelayed(r, 100);

        } catch (Exception ex) {
            // Dismisses the progress dialog if scheduling the build throws. The finally block
            // below still posts a second dismiss, which Dialog allows on an already dismissed
            // dialog.
            progressDialog.dismiss();
        }finally {
            // Runs in every case. Its 100 ms Runnable is posted after the build Runnable to the
            // same main looper, so the progress dialog is closed just after the enlarged dialog
            // has been built.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }
}
