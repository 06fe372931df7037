/*
 * A MessageBasic that also carries an AdsEnigma, so an ad can travel with the title and body
 * handed to the superclass.
 */
package es.tortalia.arabeta7adoth.tests;

import com.enigma.apisawscloud.data.cloud.messaging.manager.MessageBasic;

import es.tortalia.arabeta7adoth.model.AdsEnigma;

public class MensajeTest  extends MessageBasic {
    private AdsEnigma ads;

    public MensajeTest(String title, String body, AdsEnigma ads) {
        super(title, body);
        this.ads = ads;
    }

    public AdsEnigma getAds() {
        return ads;
    }

    public void setAds(AdsEnigma ads) {
        this.ads = ads;
    }

}
