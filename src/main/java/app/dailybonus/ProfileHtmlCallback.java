/*
 * OkHttp callback for the profile page download that always continues the login with fetchProfile.
 * It passes the page body on success or null on failure, using the fragment and username fixed at
 * construction.
 */
package app.dailybonus;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ProfileHtmlCallback implements Callback {
    public final LoginFragment login;
    public final String username;

    public ProfileHtmlCallback(LoginFragment loginFragment, String username) {
        this.login = loginFragment;
        this.username = username;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        this.login.fetchProfile(this.username, null);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // Any HTTP response counts, including error status codes. The body string is read once
        // here and logged under the tag "HTML".
        String html = response.body().string();
        Log.d("HTML", html);
        this.login.fetchProfile(this.username, html);
    }
}
