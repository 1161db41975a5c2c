package app.anchor;

/**
 * The dialect block's title row opens the dialect list, as DialectClickListener does.
 */
class DialectTitleClickListener extends DialectClickListener {

    DialectTitleClickListener(HomeAnchorFragment fragment) {
        super(fragment);
    }
}
