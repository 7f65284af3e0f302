package com.ixtavio.mobad.pangolin;

/**
 * Maps the Pangolin SDK's interaction type of an ad (2 browser, 3 landing page, 4 download, 5 dial)
 * to the library's click type (1 page, 2 download, 3 dial, 0 other) and sub type (1 browser,
 * 2 landing page, 0 none).
 */
final class InteractionTypeMapper {
    private InteractionTypeMapper() {
    }

    static int toClickType(int interactionType) {
        switch (interactionType) {
            // Browser and landing page both open a page; toClickSubType tells them apart.
            case 2:
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }

    static int toClickSubType(int interactionType) {
        switch (interactionType) {
            case 2:
                return 1;
            case 3:
                return 2;
            // Download, dial and unlisted types have no sub type.
            default:
                return 0;
        }
    }
}
