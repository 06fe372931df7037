/*
 * Builds an AdsEnigma with a fixed link and text, wraps it in a MensajeTest with null title and
 * body, and sends it through the Messenger singleton to the given user's topic.
 */
package es.tortalia.arabeta7adoth.tests;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.data.cloud.messaging.manager.Messenger;

import es.tortalia.arabeta7adoth.model.AdsEnigma;

public class TestNotificationsAds {
    public void sendMessage(User user){
        AdsEnigma ads = new AdsEnigma();
        ads.setLink("https://www.youtube.com/");
        ads.setText("hola descarga Esto");

        MensajeTest mensajeTest = new MensajeTest(null,null, ads);

        Messenger.getInstance().sendMessageToTpicOrToken(user.getTopic(), mensajeTest, null);
    }

}
