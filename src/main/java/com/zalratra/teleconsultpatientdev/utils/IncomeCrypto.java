/*
 * Hashes a string in two stages: a local SHA-256 of the uppercased input, as lowercase hex, is
 * sent to a remote hash service whose reply is the final value. encrypt returns at once; the
 * result reaches the OnCryptoListener later, through onSuccess with the returned hash or onFailure
 * with a CryptoError. No state is kept between calls, so each call builds its own Retrofit client.
 */
package com.zalratra.teleconsultpatientdev.utils;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.income.HashRequest;
import com.zalratra.teleconsultpatientdev.models.income.HashResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.IncomeHashService;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IncomeCrypto implements Crypto {
    @Override
    public void encrypt(final String rawString, final OnCryptoListener onCryptoListener) {
        // Uppercasing first makes inputs that differ only in case, e.g. "abc" and "ABC", hash the
        // same; a null rawString throws here before any callback runs.
        final String hash = getSha256Hash(rawString.toUpperCase());

        getIncomeHash(hash, onCryptoListener);
    }

    private void getIncomeHash(String hash, final OnCryptoListener onCryptoListener) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIController.getUrl("hash_api_url", R.string.hash_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        IncomeHashService service = retrofit.create(IncomeHashService.class);

        Call<HashResponse> call = service.hash(new HashRequest(hash));
        call.enqueue(new Callback<HashResponse>() {
            @Override
            public void onResponse(Call<HashResponse> call, Response<HashResponse> response) {
                // Only HTTP 200 with a non-null hash counts as success; any other status, e.g. 204
                // or 500, or a body without a hash reports a generic CryptoError.
                if (response.code() == 200 && response.body() != null && response.body().getHash() != null) {
                    onCryptoListener.onSuccess(response.body().getHash());
                } else {
                    onCryptoListener.onFailure(new CryptoError("Something went wrong"));
                }
            }

            @Override
            public void onFailure(Call<HashResponse> call, Throwable t) {
                // Network and conversion errors end up here, carrying the throwable's localized
                // message, which may be null.
                onCryptoListener.onFailure(new CryptoError(t.getLocalizedMessage()));
            }
        });
    }

    private String getSha256Hash(String passwordToHash) {
        String generatedPassword = null;

        try {

            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            md.reset();
            // getBytes uses the platform default charset, and SHA-256 always yields 32 bytes.
            byte[] bytes = md.digest(passwordToHash.getBytes());

            generatedPassword = bin2hex(bytes);

        } catch (Exception e) {
            return null;
        }
        return generatedPassword;
    }

    private String bin2hex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        // Masking with 0xFF turns a signed byte into 0..255, e.g. -1 becomes 255 and prints ff,
        // and %02x pads 10 to 0a, so 32 digest bytes give 64 hex characters.
        for (byte b : data) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
