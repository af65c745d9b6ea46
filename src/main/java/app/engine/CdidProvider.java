/*
 * Supplies the cdid identifier through a shared factory that reads it from the SharedPreferences
 * passed as the first argument. On first use it generates a random UUID and stores it there, so
 * later calls with the same preferences return that value.
 */
package app.engine;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import core.ValueFactory;
import utils.AppUtils2;

public final class CdidProvider {
    // Reads the stored cdid, creating and saving a random one when none exists
    public static ValueFactory cdidGenerator = new ValueFactory(1) {
        @Override // core.ValueFactory
        public final Object create(Object[] args) {
            SharedPreferences sharedPreferences = (SharedPreferences) args[0];
            String string = sharedPreferences.getString("cdid", "");
            // An empty stored string counts as missing, so it is also replaced by a new UUID.
            if (TextUtils.isEmpty(string)) {
                string = UUID.randomUUID().toString();
                AppUtils2.putString(sharedPreferences, "cdid", string);
            }
            return string;
        }
    };
}
