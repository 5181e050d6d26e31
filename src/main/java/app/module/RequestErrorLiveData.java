/*
 * Observable holder of the latest ApiErrorCode read by ErrorBodyInterceptor.
 */
package app.module;

import androidx.lifecycle.MutableLiveData;

public final class RequestErrorLiveData extends MutableLiveData<ApiErrorCode> {}
