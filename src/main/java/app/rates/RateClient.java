package app.rates;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds one shared client for the rates host once, when the class loads; a failure here fails
 * class initialization.
 */
public class RateClient {

    public static Retrofit retrofit;
    public static Retrofit.Builder clientBuilder;

    static {
        // The rates host; the system property rates.base.url points it elsewhere (e.g. at the
        // stand-in server on this machine).
        String baseUrl = System.getProperty("rates.base.url", "http://www.floatrates.com");
        clientBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create());
        retrofit = clientBuilder.build();
    }
}
