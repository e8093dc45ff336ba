package galleryui

/** What a grid's tiles hand their taps to (CropLambda 21 passes it to each tile). */
interface GridActions
