package com.solbeno.mine.login.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel for the login screen; it exposes no fields or methods.
 */
public final class LoginViewModel extends ViewModel {
    public LoginViewModel() {
        new MutableLiveData<>();
    }
}
