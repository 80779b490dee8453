package lib.loyalty.sdk.internal.card;

/**
 * The card stored for the user: its number, its type and the hash algorithm its stored hash was
 * made with.
 */
public final class CardInfo {

    public final String cardNumber;
    public final String cardType;
    public final String hashAlgorithm;

    public CardInfo(String cardNumber, String cardType, String hashAlgorithm) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.hashAlgorithm = hashAlgorithm;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }
}
