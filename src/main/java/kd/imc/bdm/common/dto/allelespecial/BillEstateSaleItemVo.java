package kd.imc.bdm.common.dto.allelespecial;

/**
 * 不动产销售, element type of BillPreviewData's estatesales list; no member of it is used there.
 */
public class BillEstateSaleItemVo {
}
