/*
 * Full-screen dialog that shows a stored vaccination certificate and lets the user add one by
 * scanning a barcode or by picking a PDF whose first page holds a QR code. Both input paths parse
 * the text with VaccineCertificateParser and save it through DocumentService along with an image.
 * They then call bindCertificate, which fills the card and redraws the payload as a QR image. When
 * the view is created, bind() loads the first stored "Certificate" document, or shows the empty
 * layout if there is none. Subscriptions go into mDisposables, created in onCreate and disposed in
 * onDestroy; the result launchers are field initialisers because they must be registered before
 * the fragment is created.
 */
package com.galvanix.accesscontrol.modules.settings.options.vaccination_certificate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingVaccinePassportFragmentBinding;
import com.galvanix.accesscontrol.lib.ui.UploadCertificateBottomSheet;
import com.galvanix.accesscontrol.modules.settings.lib.DocumentService;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.barcode.contracts.ScanBarcode;
import com.garbezo.openitemcore.lib.coms.barcode.dto.Barcode;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ImmunizationEvent;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.VaccineCertificateParser;
import com.garbezo.openitemcore.lib.exceptions.UnhandledException;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VaccinationCertificateFragment extends DialogFragment {
    private static final String TAG = "VaccineCertificate";
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private SettingVaccinePassportFragmentBinding binding;
    /**
     * Created in onCreate and disposed, then nulled, in onDestroy; subscriptions added here are
     * cancelled together with the fragment.
     */
    CompositeDisposable mDisposables;
    DocumentService documentService = new DocumentService();
    /**
     * Bottom sheet offering the Upload and Scan actions; it is built in onCreateView and shown by
     * both the scan and add-certificate buttons.
     */
    private UploadCertificateBottomSheet modal;

    /**
     * Receives the scanner result, and a null result is ignored. The image at the result's path is
     * converted to base64 (with 480 passed to the helper) so it can be stored alongside the
     * decoded text.
     */
    ActivityResultLauncher<Fragment> scanVaccineLauncher = registerForActivityResult(new ScanBarcode(), barcodeString -> {
        if (barcodeString != null) {

            String base64 = ImageHelper.convertToBase64(barcodeString.getBarcodeImagePath(), 480);
            String document = barcodeString.getData();

            try {
                if (!StringHelper.isNullOrEmpty(document)) {
                    // Parsing runs on a new thread, while doOnSubscribe disables the scan button
                    // and shows the upload indicator. Results then move to the main thread,
                    // because saving is followed by bindCertificate, which touches views.
                    mDisposables.add(
                            VaccineCertificateParser.parse(document)
                                    .subscribeOn(Schedulers.newThread())
                                    .doOnSubscribe(disposable -> {
                                        binding.btnScan.setEnabled(false);
                                        binding.upload.setVisibility(View.VISIBLE);
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapCompletable(vaccineCert -> {
                                                // andThen subscribes bindCertificate only after the
                                                // save completes, so the card never shows a
                                                // certificate whose save failed.
                                                return documentService.addVaccineCertificate(AppData.getInstance().getMemberNumber(), vaccineCert, document, base64)
                                                        .andThen(bindCertificate(vaccineCert, document));
                                            }
                                    )
                                    .doAfterTerminate(() -> {
                                        // Runs after success or error, restoring the button and
                                        // hiding the indicator in both cases.
                                        binding.btnScan.setEnabled(true);
                                        binding.upload.setVisibility(View.INVISIBLE);
                                    })
                                    .subscribe(() -> {

                                                SnackBarHelper.showSuccessSnackBar(binding.getRoot(), "Upload Successful", 0);
                                            },
                                            throwable -> {
                                                // An UnhandledException from the parsing or saving
                                                // chain is reported as an unsupported certificate;
                                                // any other error shows its toString text.
                                                if (throwable != null) {
                                                    String error = throwable.toString();
                                                    if (throwable instanceof UnhandledException ){
                                                        error = "Vaccine Certificate Not Supported";
                                                    }
                                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), error, 0);
                                                }
                                            }
                                    )
                    );
                }
            } catch (Exception e) {
                // Only exceptions thrown while building the chain land here; errors raised during
                // the chain go to the error callback above.
                Crashlytics.getInstance().recordException(e);
            }
        }
    });

    ActivityResultLauncher<String[]> filePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
        // A null URI means the picker returned no document.
        if (uri != null) {
            // Runs on the io scheduler. It opens the file, renders page 0 to a bitmap and decodes
            // a barcode from its pixels with ZXing, then emits a Barcode holding the decoded text
            // and the page image as base64. Exceptions other than IOException thrown here, such as
            // ZXing's ReaderException when no code is found, are passed on by Single.create as
            // errors.
            mDisposables.add(Single.create(emitter -> {
                        try {
                            PdfRenderer pdfRenderer = null;

                            ParcelFileDescriptor fileDescriptor = null;
                            fileDescriptor = requireContext().getContentResolver().openFileDescriptor(uri, "r");

                            if (fileDescriptor != null) {
                                pdfRenderer = new PdfRenderer(fileDescriptor);
                            }
                            // A descriptor that could not be opened counts as zero pages, and then
                            // no page is rendered.
                            int totalPages = pdfRenderer != null ? pdfRenderer.getPageCount() : 0;
                            if (totalPages > 0) {
                                PdfRenderer.Page pdfPage = pdfRenderer.openPage(0);
                                // The bitmap takes the page size that PdfRenderer reports, which
                                // is in points.
                                Bitmap bmp = Bitmap.createBitmap(pdfPage.getWidth(), pdfPage.getHeight(), Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(bmp);
                                // The white fill matters because PDF pages may draw no background,
                                // and RGBLuminanceSource ignores alpha, so transparent pixels
                                // would read as black and hide the code.
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(bmp, 0, 0, null);

                                // Renders at display quality over the white background; the page
                                // is closed before anything else is opened from the renderer.
                                pdfPage.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                pdfPage.close();

                                // getPixels copies width*height ARGB ints in rows whose stride
                                // equals the width; for example, a 612x792 page gives 484,704
                                // ints.
                                int[] intArray = new int[bmp.getWidth() * bmp.getHeight()];
                                bmp.getPixels(intArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

                                LuminanceSource source = new RGBLuminanceSource(
                                        bmp.getWidth(), bmp.getHeight(), intArray);

                                // HybridBinarizer turns luminance into black and white using local
                                // thresholds before the reader searches every supported format.
                                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

                                Result result = new MultiFormatReader().decode(binaryBitmap);
                                Log.d(TAG, "Result: " + result);

                                emitter.onSuccess(new Barcode(result.getText(), PhotoHelper.bitmapToBase64(bmp)));
                            }
                        } catch (IOException e) {
                            // IO failures are both emitted to the chain and reported to
                            // Crashlytics.
                            emitter.onError(e);
                            Log.d(TAG, "Exception: " + e);
                            Crashlytics.getInstance().recordException(e);
                        }

                    })
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> {
                                binding.btnScan.setEnabled(false);
                                binding.upload.setVisibility(View.VISIBLE);
                            })
                            .flatMapCompletable(barcodeData ->
                                    VaccineCertificateParser.parse(((Barcode) barcodeData).getData())
                                            .flatMapCompletable(vaccineCert -> {
                                                // The decoded text is parsed, then saved together
                                                // with the rendered page image, and then bound;
                                                // bindCertificate is subscribed on the main thread
                                                // because it updates views.
                                                return documentService.addVaccineCertificate(AppData.getInstance().getMemberNumber(), vaccineCert, ((Barcode) barcodeData).getData(), ((Barcode) barcodeData).getImage())
                                                        .andThen(bindCertificate(vaccineCert, ((Barcode) barcodeData).getData())
                                                                .subscribeOn(AndroidSchedulers.mainThread()));
                                            })

                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> {
                                // observeOn above moves this cleanup and the final callbacks onto
                                // the main thread, where the views are touched.
                                binding.btnScan.setEnabled(true);
                                binding.upload.setVisibility(View.INVISIBLE);
                            })
                            .subscribe(() -> {
                            }, throwable -> {
                                // Errors on this path are only logged, and success shows no
                                // snackbar, unlike the scan path.
                                Log.d(TAG, "Exception: " + throwable.toString());
                            })
            );
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        mDisposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingVaccinePassportFragmentBinding.inflate(inflater);

        // Upload opens the document picker limited to the PDF MIME type; Scan starts the scanner,
        // passing this fragment as input.
        modal = new UploadCertificateBottomSheet()
                .addMethod(new UploadCertificateBottomSheet.UploadAction("Upload", R.drawable.ic_pdf_24, v -> {
                    filePickerLauncher.launch(new String[]{"application/pdf"});
                })).addMethod(new UploadCertificateBottomSheet.UploadAction("Scan", R.drawable.ic_camera, v -> {
                    scanVaccineLauncher.launch(this);
                }));

        // Wires the buttons and starts loading any saved certificate before the view is returned.
        bind();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references once the view is gone so they are not kept past its lifetime.
        binding = null;
    }

    /**
     * Deferred: the card is filled only when the returned Completable is subscribed, on the
     * subscribing thread. It completes after the card is shown, and a failed QR redraw is only
     * logged.
     */
    private Completable bindCertificate(IVaccineCertificate certificateData, String document) {
        return Completable.create(callback -> {
            binding.noDocumentsLayout.setVisibility(View.GONE);
            String name = certificateData.getName();

            // An empty or null name shows as "Unknown".
            if (com.galvanix.openitemsdk.helpers.StringHelper.isNullOrEmpty(name))
                name = "Unknown";

            binding.tvPersonName.setText(name);
            binding.tvCountry.setText(certificateData.getCountryOfIssue());
            List<ImmunizationEvent> immunizationEvents = certificateData.getImmunizationEvents();

            if (!StringHelper.isNullOrEmpty(certificateData.getVaccineType())) {
                binding.tvVaccinationType.setText(certificateData.getVaccineType());
            }

            // The date-of-birth label and value are both hidden when the date is missing or when
            // formatting it throws.
            try {
                if(certificateData.getDateOfBirth() != null){
                    binding.tvDob.setText(DateHelper.getDateOnlyFormatted(certificateData.getDateOfBirth()));
                }else{
                    binding.dDob.setVisibility(View.GONE);
                    binding.ldob.setVisibility(View.GONE);
                }
            }catch (Exception ex){
                binding.dDob.setVisibility(View.GONE);
                binding.ldob.setVisibility(View.GONE);
            }


            // The first event's date is shown as the vaccination date.
            if (immunizationEvents != null && !immunizationEvents.isEmpty()) {
                ImmunizationEvent firstDose = immunizationEvents.get(0);
                binding.tvVaccinationDate.setText(DateHelper.getDateOnlyFormatted(firstDose.getVaccineDate()));

                // For example, one event colours only pill 1 green, while two or more events
                // colour pills 1 and 2; the colours are skipped when the fragment has no context.
                if (immunizationEvents.size() == 1) {

                    if (getContext() != null) {
                        binding.pillVaccination1.setTextColor(getResources().getColor(R.color.colorDarkGreen));
                        binding.pillVaccination1.setIconTint(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));
                        binding.pillVaccination1.setBackgroundTintList(AppCompatResources.getColorStateList(getContext(), R.color.colorPrimaryGreen));
                        binding.pillVaccination1.setStrokeColor(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));
                    }
                }
                if (immunizationEvents.size() >= 2) {
                    if (getContext() != null) {
                        binding.pillVaccination1.setTextColor(getResources().getColor(R.color.colorDarkGreen));
                        binding.pillVaccination1.setBackgroundTintList(AppCompatResources.getColorStateList(getContext(), R.color.colorPrimaryGreen));
                        binding.pillVaccination1.setIconTint(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));
                        binding.pillVaccination1.setStrokeColor(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));

                        binding.pillVaccination2.setTextColor(getResources().getColor(R.color.colorDarkGreen));
                        binding.pillVaccination2.setBackgroundTintList(AppCompatResources.getColorStateList(getContext(), R.color.colorPrimaryGreen));
                        binding.pillVaccination2.setIconTint(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));
                        binding.pillVaccination2.setStrokeColor(AppCompatResources.getColorStateList(getContext(), R.color.colorDarkGreen));

                    }
                }
            }

            try {
                // The QR is regenerated from the raw certificate text at 400x400 with a one-module
                // margin.
                Map<EncodeHintType, Object> hintsMap = new HashMap<>();
                hintsMap.put(EncodeHintType.MARGIN, 1);
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                BitMatrix bitMatrix = multiFormatWriter.encode(document, BarcodeFormat.QR_CODE, 400, 400, hintsMap);

                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();

                int[] pixels = new int[width * height];

                // Pixels are in row-major order at index y*width + x; for example, with width 400
                // the pixel at (5, 2) is index 805.
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                bmp.setPixels(pixels, 0, width, 0, 0, width, height);
                binding.ivCertificate.setImageBitmap(bmp);

            } catch (Exception e) {
                // Encoding failures leave the previous image in place.
                Log.d(TAG, e.toString());
            }

            // Shows the card and the add button once the fields are filled, then signals
            // completion.
            binding.btnAddCertificate.setVisibility(View.VISIBLE);
            binding.lCertificate.setVisibility(View.VISIBLE);
            callback.onComplete();

        });
    }

    private void bind() {
        binding.btnBack.setOnClickListener(v -> {
            dismiss();
        });
        binding.btnScan.setOnClickListener(v -> {
            FragmentManager fm = UIHelper.getSupportFragmentManager(getActivity());
            if (fm != null)
                modal.show(fm, "UploadCertificateModal");
        });

        binding.btnAddCertificate.setOnClickListener(v -> {
            FragmentManager fm = UIHelper.getSupportFragmentManager(getActivity());
            if (fm != null)
                modal.show(fm, "UploadCertificateModal");
        });
        // Loads the stored documents of type "Certificate"; only the first item in the list is
        // parsed and shown.
        mDisposables.add(
                documentService.get("Certificate")
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapCompletable(certificateList -> {
                            // An empty list shows the placeholder layout and completes without
                            // parsing.
                            if (!certificateList.isEmpty()) {
                                binding.noDocumentsLayout.setVisibility(View.GONE);
                                binding.lCertificate.setVisibility(View.VISIBLE);
                                DocumentContract item = certificateList.get(0);
                                return VaccineCertificateParser.parse(item.realmGet$Document())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMapCompletable(certificateData -> {
                                            return bindCertificate(certificateData, item.realmGet$Document());
                                        });
                            } else {
                                binding.lCertificate.setVisibility(View.GONE);
                                binding.noDocumentsLayout.setVisibility(View.VISIBLE);
                                return Completable.complete();
                            }
                        })
                        .subscribe(() -> {
                        }, throwable -> {
                            Log.d(TAG, "Exception: " + throwable.toString());
                        })
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing cancels any parsing, saving or loading still in flight, so none of their
        // callbacks run after the fragment is destroyed.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }
}
