/*
 * LiveData whose setters are open to callers: set() updates at once and must run on the main
 * thread, while post() queues the value for the main thread.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public class MutableValueLiveData<T> extends LiveData<T> {

    public MutableValueLiveData() {
    }

    public void post(T value){
        // If several posts arrive before the main thread runs, observers see only the last value.
        postValue(value);
    }
    public void set(T value){
        setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
