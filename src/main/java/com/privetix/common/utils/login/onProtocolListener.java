package com.privetix.common.utils.login;

/**
 * Taps on the two agreement links of a protocol text.
 */
public interface onProtocolListener {

    void privacyProtocol();

    void userAgreement();
}
